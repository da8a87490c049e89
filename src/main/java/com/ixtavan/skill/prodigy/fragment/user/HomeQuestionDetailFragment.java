/*
 * Shows one question and its posted answers. The static factory stores the question ID, question
 * text and scroll flag as arguments, and onCreateView reads them back before init configures the
 * list and requests the comments from the server. A successful response can replace the question
 * text and fills the list, while failure codes lead to logout, the login screen or a toast.
 * Tapping the comments view opens a dialog for adding an answer, and pausing stops the player
 * shared through Consts if it is playing.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.os.Bundle;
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
import com.ixtavan.skill.prodigy.adapter.user.HomeJobDetailAdapter;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentJobQuestionDetailBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import retrofit2.Call;
import retrofit2.Response;

public class HomeQuestionDetailFragment extends BaseFragment {


    /**
     * Assigned in onCreateView; init, getComments and its callback all read it, so none of them
     * may run before inflation.
     */
    FragmentJobQuestionDetailBinding binding;

    String questionID;
    String questionText;
    boolean isscrooled;

    /**
     * The argument keys must match the ones readBundle reads.
     */
    public static HomeQuestionDetailFragment newInstance(String questionID,String questionText,boolean isscrooled) {
        Bundle args = new Bundle();
        args.putString("questionID", questionID);
        args.putString("questionText", questionText);
        args.putBoolean("isscrooled", isscrooled);
        HomeQuestionDetailFragment fragment = new HomeQuestionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a null bundle the fields keep their defaults: null strings and a false scroll flag.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            questionID = bundle.getString("questionID");
            questionText = bundle.getString("questionText");
            isscrooled = bundle.getBoolean("isscrooled");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_question_detail, container, false);
        View view = binding.getRoot();
        // Arguments are read before init because init shows questionText and getComments sends
        // questionID.
        readBundle(getArguments());
        ((MainUserActivity) getActivity()).setToolbar(getString(R.string.detils),true);
        init();
        return view;
    }
    private void init() {
        binding.questionTV.setText(questionText);
        binding.jobRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        binding.jobRV.setLayoutManager(layoutManager);
        binding.jobRV.setNestedScrollingEnabled(false);
        getComments();
        binding.commentsTV.setOnClickListener(this);
    }

    public void getComments() {
        // The logged-in user is decoded from the JSON kept in the activity store under user_data,
        // and its id and login_token authenticate the request.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<CommentsData>(baseActivity, Consts.getComments(questionID, data.id, data.login_token), true) {
            @Override
            public void onCompletion(Call<CommentsData> call, Response<CommentsData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // When the list is empty, the text passed to newInstance stays on screen.
                    if (response.body().data.size()!=0)
                        binding.questionTV.setText(response.body().data.get(0).Comment.text_question);
                    HomeJobDetailAdapter adapter = new HomeJobDetailAdapter(response.body().data, baseActivity,HomeQuestionDetailFragment.this);
                    binding.jobRV.setAdapter(adapter);
                    // With isscrooled set, the list jumps to its last entry: five answers scroll
                    // to position 4.
                    if (isscrooled){
                        binding.jobRV.scrollToPosition(response.body().data.size()-1);
                    }
                } else {
                    // Forbidden logs out at once, whatever the message says.
                    if (response.body().response == Consts.Forbidden) {
                        baseActivity.logout();
                    } else {
                        if (response.body().mesg != null) {
                            // Only this exact message, compared case-insensitively, gives a toast
                            // plus logout; any other message shows the fixed no-answers toast, and
                            // a null message goes to the login screen.
                            if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                                showToast(response.body().mesg);
                                baseActivity.logout();
                            } else
                                showToast("No answers posted. Be the first one to post an answer");
                        } else
                            baseActivity.gotoLoginActivity();
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commentsTV:
                DialogAddComment dialogAddComment=new DialogAddComment(questionID,questionText);
                dialogAddComment.show(baseActivity.getSupportFragmentManager(),dialogAddComment.getTag());
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // The player is a static field shared between screens; only a playing one is stopped,
        // released and set to null, so the next screen creates a fresh one.
        if (Consts.mediaPlayer != null) {
            if (Consts.mediaPlayer.isPlaying()) {
                Consts.mediaPlayer.stop();
                Consts.mediaPlayer.release();
                Consts.mediaPlayer = null;
            }
        }
    }
}
