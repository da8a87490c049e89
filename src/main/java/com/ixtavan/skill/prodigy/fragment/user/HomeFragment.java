/*
 * Builds the user home screen, with a horizontal category strip and a vertical list of questions
 * for the selected category. onCreateView inflates the binding and sets the toolbar, init reads
 * the stored user and sets up both lists, and GetCategoryData then fetches the categories with
 * their questions. The category whose index equals baseActivity.category is marked checked and its
 * questions fill the lower list. The category adapter receives this fragment, and the public
 * setQuestions swaps the question list. A one-time category picker may then open and forward the
 * user's pick to the adapter.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.adapter.user.UserHomeCategoryAdapter;
import com.ixtavan.skill.prodigy.adapter.user.UserHomeJobAdapter;
import com.ixtavan.skill.prodigy.data.CategoryData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentUserHomeBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.fragment.DialogChooseCategory;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.TinyDB;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {

    FragmentUserHomeBinding fragmentUserHomeBinding;
    UserData.Data data;
    View view;

    public HomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        fragmentUserHomeBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_user_home, container, false);
        view = fragmentUserHomeBinding.getRoot();

        ((MainUserActivity) getActivity()).setToolbar("", true);

        init(view);
        return view;
    }

    private void init(View v) {

        data = new Gson().fromJson(baseActivity.store.getString("user_data"),
                UserData.Data.class);

        // jobsRV scrolls vertically and categoryRV horizontally; setHasFixedSize tells each
        // RecyclerView that item changes do not alter its own size.
        fragmentUserHomeBinding.jobsRV.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        fragmentUserHomeBinding.jobsRV.setLayoutManager(linearLayoutManager);

        fragmentUserHomeBinding.categoryRV.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false));
        fragmentUserHomeBinding.categoryRV.setHasFixedSize(true);
        GetCategoryData();
    }

    private void GetCategoryData() {
        new ServerRequest<CategoryData>(baseActivity, Consts.getCategory(data.id, data.login_token),
                true) {

            @Override
            public void onCompletion(Call<CategoryData> call,
                                     Response<CategoryData> response) {
                if (response.body().response == Consts.STTAUSOK) {


                    // Only the item at baseActivity.category is checked and shown. With an index
                    // outside the list, nothing is checked and no question adapter is set.
                    for (int i = 0; i < response.body().data.size(); i++) {

                        if (i == baseActivity.category) {

                            response.body().data.get(i).Category.isCheck = true;
                            setQuestions(response.body().data.get(i).Question);
                        }
                    }

                    // The adapter is built after the check flag is set, so the strip draws the
                    // selection.
                    UserHomeCategoryAdapter userHomeCategoryAdapter = new UserHomeCategoryAdapter(response.body().data, baseActivity, HomeFragment.this);
                    fragmentUserHomeBinding.categoryRV.setAdapter(userHomeCategoryAdapter);


                    // The category picker is shown only once, unless it has been turned off
                    TinyDB tinyDB = new TinyDB(mContext);
                    // The picker opens only while both flags are unset. ALREADY_SHOWN is written
                    // right after show, so later visits skip it.
                    if (!tinyDB.getBoolean(Consts.ALREADY_SHOWN) && !tinyDB.getBoolean(Consts.IS_POPUP_BANNED)) {
                        DialogChooseCategory dialogChooseCategory = new DialogChooseCategory(response.body().data, i -> {
                            // -1 means no choice. Otherwise the pick is selected in the adapter at
                            // once, and the strip scrolls to it 100 ms later.
                            if (i != -1){
                                new Handler().postDelayed(() -> fragmentUserHomeBinding.categoryRV.smoothScrollToPosition(i),100);
                                userHomeCategoryAdapter.onItemClick(i);
                            }
                        });
                        dialogChooseCategory.show(baseActivity.getSupportFragmentManager(), dialogChooseCategory.getTag());
                        tinyDB.putBoolean(Consts.ALREADY_SHOWN, true);
                    }


                } else if (response.body().response == Consts.Forbidden) {
                    // The error branches follow the same order as the dialogs: logout, message,
                    // then login.
                    baseActivity.logout();
                } else if (response.body().mesg != null) {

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

        };

    }

    /**
     * Replaces the question adapter with a new one for the given list; here it is called for the
     * initially selected category.
     */
    public void setQuestions(ArrayList<CategoryData.Question> question) {

        UserHomeJobAdapter userHomeJobAdapter = new UserHomeJobAdapter(question, baseActivity);
        fragmentUserHomeBinding.jobsRV.setAdapter(userHomeJobAdapter);
    }

}
