/*
 * Shows one list of jobs, new or completed, in a RecyclerView and loads it from the server.
 * onCreateView reads the page number from the fragment arguments, init sets up the list and calls
 * getData with the stored user's id and login token, and getData swaps in a fresh adapter on
 * success or shows an empty message. getData is public so the hosting pager can call it again when
 * a tab is selected. On pause, the shared Consts.mediaPlayer is stopped and dropped if it is
 * playing.
 */
package com.ixtavan.skill.prodigy.fragment;

import android.annotation.SuppressLint;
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
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.adapter.MyNewCompleteJobAdapter;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentNewJobBinding;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The lint check is suppressed because this fragment takes its page type through a constructor
 * argument. The type travels in the arguments, so it comes back when the system recreates the
 * fragment.
 */
@SuppressLint("ValidFragment")
public class NewJobFragment extends BaseFragment{
    FragmentNewJobBinding binding;
    int type;
    public NewJobFragment(int type){
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    /**
     * Needed when the system recreates the fragment; type then comes back from the saved
     * arguments.
     */
    public NewJobFragment() {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_job,container,false);
        View view = binding.getRoot();
        // Requires arguments to have been set, as the int constructor does.
        type = getArguments().getInt("type");
        init();
        return view;
    }

    private void init() {
        binding.jobRV.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(baseActivity);
        binding.jobRV.setLayoutManager(llm);
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        getData(type,data.id,data.login_token,baseActivity);
    }

    /**
     * Each call sends a new request and, on success, replaces the list's adapter rather than
     * adding to it; page_no also picks the empty message, with 0 for new jobs and any other value
     * for completed ones.
     */
    public  void getData(int page_no,String id,String token,BaseActivity baseActivity) {
        new ServerRequest<CommentsData>(baseActivity, Consts.getAllData(id,
                token,page_no), true) {
            @Override
            public void onCompletion(Call<CommentsData> call, Response<CommentsData> response) {
                // Branches in order: success shows the list, Forbidden logs out, an expired-token
                // message shows the message and logs out, any other message shows the empty text,
                // and no message at all sends the user to the login screen.
                if (response.body().response == Consts.STTAUSOK) {
                    MyNewCompleteJobAdapter adapter = new MyNewCompleteJobAdapter(response.body().data,baseActivity,page_no);
                    binding.jobRV.setAdapter(adapter);
                    binding.emptyTV.setVisibility(View.GONE);
                    binding.jobRV.setVisibility(View.VISIBLE);
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg != null) {
                    if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        baseActivity.showToast(response.body().mesg);
                        baseActivity.logout();
                    } else {
                        binding.emptyTV.setVisibility(View.VISIBLE);
                        binding.jobRV.setVisibility(View.GONE);
                        if(page_no==0){
                            binding.emptyTV.setText("No new job!");
                        }else {
                            binding.emptyTV.setText("No completed job!");
                        }
                    }
                } else {
                    baseActivity.gotoLoginActivity();
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped only when it is running, so leaving the list silences the shared
        // player without touching an idle one. The stopped player is dropped, which ends the
        // rows' progress loop.
        if(Consts.mediaPlayer!=null){
            if(Consts.mediaPlayer.isPlaying()){
                Consts.mediaPlayer.stop();
                Consts.mediaPlayer.release();
                Consts.mediaPlayer = null;
            }
        }
    }
}
