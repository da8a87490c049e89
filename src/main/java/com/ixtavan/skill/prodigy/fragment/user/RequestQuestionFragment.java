/*
 * Lets a signed-in user send a question together with a category. On creation, the fragment reads
 * the stored user record and asks the server for the category list. It fills the spinner with
 * category names in the same order as the category records, so a spinner position picks the
 * matching record. Pressing send checks the text and the chosen category, then posts the question.
 * Every server reply branches the same way: success, forbidden, an expired-token message, another
 * message, or no message at all.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.data.CategoryData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentRequestQuestionBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class RequestQuestionFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    FragmentRequestQuestionBinding binding;
    UserData.Data data;
    /**
     * Holds the chosen category's id. "0" means nothing is chosen yet, and
     * setvalidation refuses to send while it stays "0".
     */
    String categoryId = "0";
    /**
     * Server records, kept index for index with cateName so a spinner position can be used
     * directly as an index here.
     */
    ArrayList<CategoryData.Data> catData = new ArrayList<>();
    /**
     * Names shown in the spinner, appended in the same order as catData.
     */
    ArrayList<String> cateName = new ArrayList<>();

    public RequestQuestionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before init, because init attaches listeners to its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_question, container, false);
        View mView = binding.getRoot();
        ((MainUserActivity) getActivity()).setToolbar(getString(R.string.request_question), true);
        init();
        return mView;
    }

    private void init() {
        binding.categorySP.setOnItemSelectedListener(this);
        binding.sendRequestBT.setOnClickListener(this);
        // The user record is parsed before GetCategoryData runs, because that request needs the
        // user's id and login token.
        data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        GetCategoryData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendRequestBT:
                setvalidation();
                break;

        }
    }

    /**
     * Checks run in order, so an empty question is reported before a missing category, and only
     * one toast shows.
     */
    private void setvalidation() {
        String question = binding.questionET.getText().toString().trim();
        if (question.isEmpty()) {
            showToast(getString(R.string.please_wrtite_your_resoon));
        } else if (categoryId.equalsIgnoreCase("0")) {
            showToast(getString(R.string.please_select_cate));
        } else {
            sendToServer(question);
        }
    }

    private void sendToServer(String question) {
        // The request carries the trimmed question, the chosen category id, and the user's id and
        // login token, all taken from fields set earlier.
        new ServerRequest<ResponseData>(baseActivity, Consts.addQuestion(question, categoryId, data.id, data.login_token), true) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    showToast("Thanks for submitting your question. We will review and notify you in the next 24 hours");
                    // On success, the fragment pops the back stack and returns to the previous
                    // screen.
                    baseActivity.getSupportFragmentManager().popBackStack();

                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else {
                    if (response.body().mesg != null) {
                        // This exact server text, compared without regard to case, logs the user
                        // out; any other message is only shown.
                        if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                            showToast(response.body().mesg);
                            baseActivity.logout();
                        } else {
                            showToast(response.body().mesg);
                        }
                    } else {
                        // A failed reply with no message sends the user to the login screen.
                        baseActivity.gotoLoginActivity();
                    }
                }
            }
        };
    }

    private void GetCategoryData() {
        // Both lists are emptied before the request, so building the view again does not append a
        // second copy of the names.
        catData.clear();
        cateName.clear();
        new ServerRequest<CategoryData>(baseActivity, Consts.getCategory(data.id, data.login_token), true) {
            @Override
            public void onCompletion(Call<CategoryData> call, Response<CategoryData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    for (int i = 0; i < response.body().data.size(); i++) {
                        cateName.add(response.body().data.get(i).Category.name);
                    }
                    // Replacing catData with the server list keeps it aligned with cateName, which
                    // was just filled from the same list in the same order.
                    catData = response.body().data;
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(baseActivity, android.R.layout.simple_spinner_item, cateName);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.categorySP.setAdapter(arrayAdapter);

                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else {
                    if (response.body().mesg != null) {
                        if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                            showToast(response.body().mesg);
                            baseActivity.logout();
                        } else {
                            showToast(response.body().mesg);
                        }
                    } else {
                        baseActivity.gotoLoginActivity();
                    }
                }
            }
        };
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes catData directly; for example, choosing the third name picks
        // catData.get(2).
        categoryId = catData.get(i).Category.id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
