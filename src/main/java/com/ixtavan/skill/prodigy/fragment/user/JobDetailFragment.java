/*
 * Shows one posted comment with its media and its feedback list. The factory passes a flag and a
 * JSON string: with the flag true the JSON becomes a CommentsData.Data in data and is shown by
 * setData, otherwise it becomes a UserOwnCommentData.Data in userData and is shown by setDataOwn,
 * and later branches test the same flag to pick the model. Tapping the video frame sends a view
 * rating and opens a preview activity. Tapping the progress bar drives playAudio on the static
 * player in Consts, whose progress loop runs on seekHandler. getComments re-renders the feedback
 * list.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.activity.PreviewVideoActivity;
import com.ixtavan.skill.prodigy.adapter.user.JobCommentsAdapter;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.data.UserOwnCommentData;
import com.ixtavan.skill.prodigy.databinding.FragmentJobDetailBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import retrofit2.Call;
import retrofit2.Response;

public class JobDetailFragment extends BaseFragment {
    /**
     * Set only when isCommentAdd is true; sendRating uses its nullness to tell the two modes
     * apart.
     */
    CommentsData.Data data;
    /**
     * Set only when isCommentAdd is false.
     */
    UserOwnCommentData.Data userData;
    FragmentJobDetailBinding binding;
    /**
     * Cached root view: onCreateView inflates only while it is null, so returning to this fragment
     * reuses the view without rereading arguments or reloading data.
     */
    View view;
    boolean isCommentAdd;
    /**
     * JSON for a single item, whose type depends on isCommentAdd.
     */
    String dataList;
    JobCommentsAdapter jobCommentsAdapter;

    /**
     * The argument keys must match the ones readBundle reads.
     */
    public static JobDetailFragment newInstance(boolean isCommentAdd,String dataList) {
        Bundle args = new Bundle();
        args.putBoolean("isCommentAdd", isCommentAdd);
        args.putString("dataList",dataList);
        JobDetailFragment fragment = new JobDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            isCommentAdd = bundle.getBoolean("isCommentAdd");
            dataList = bundle.getString("dataList");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_detail, container, false);
            view = binding.getRoot();
            readBundle(getArguments());
            init();
        }
        ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.comments), true);
        return view;
    }

    private void init() {
        binding.jobRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        binding.jobRV.setLayoutManager(layoutManager);
        binding.jobRV.setNestedScrollingEnabled(false);
        // The add button appears only in the isCommentAdd mode, the one mode where onClick can
        // read data for the dialog.
        if (isCommentAdd)
            binding.addCommentBT.setVisibility(View.VISIBLE);
        else binding.addCommentBT.setVisibility(View.GONE);
        binding.addCommentBT.setOnClickListener(this);
        binding.videoFM.setOnClickListener(this);
        binding.doProgress.setOnClickListener(this);

        if (isCommentAdd) {
            data = new Gson().fromJson(dataList, CommentsData.Data.class);
            // A file_type of "1" reveals the audio frame; any other value reveals the video frame.
            if (data.Comment.file_type.equalsIgnoreCase("1"))
                binding.audioFM.setVisibility(View.VISIBLE);
            else binding.videoFM.setVisibility(View.VISIBLE);
            setData();
        } else {
            userData = new Gson().fromJson(dataList, UserOwnCommentData.Data.class);
            if (userData.Comment.file_type.equalsIgnoreCase("1"))
                binding.audioFM.setVisibility(View.VISIBLE);
            else binding.videoFM.setVisibility(View.VISIBLE);
            setDataOwn();
        }
    }

    /**
     * Fills the screen from userData. Unlike setData, it sets no view count and builds the adapter
     * with an extra argument.
     */
    private void setDataOwn() {
        Glide.with(baseActivity).
                load("https://media-host.example/" + userData.User.image)
                .asBitmap().
                error(R.drawable.user).
                placeholder(R.drawable.user)
                .centerCrop().into(new BitmapImageViewTarget(binding.userIV) {
            // Wraps the loaded bitmap in a circular drawable before it is shown, so the avatar
            // appears round.
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(baseActivity.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                binding.userIV.setImageDrawable(circularBitmapDrawable);
            }
        });
        binding.nameTV.setText(userData.User.f_name + " " + userData.User.l_name);
        // Date and time are both parsed from the same created value.
        binding.dateTV.setText("Posted on : " + baseActivity.parseDate(userData.Comment.created) + " at " + baseActivity.parseTime(userData.Comment.created));
        try {
            // show the rating without its decimal part
            String ratngStr = userData.Comment.avg_rate;
            // For "4.50", indexOf gives 1 and the text becomes "4". A value without a dot gives
            // -1, so substring throws and the catch shows the raw value, for example "4".
            String rating = ratngStr.substring(0, ratngStr.indexOf('.'));
            binding.ratingTV.setText(rating);
        } catch (Exception e) {
            binding.ratingTV.setText(userData.Comment.avg_rate);
        }
        Glide.with(baseActivity).load(userData.Comment.image_file).placeholder(R.drawable.dummy_bg).error(R.drawable.dummy_bg).into(binding.coverIV);
        // The like and comment counts are the sizes of the Liked and Feedback lists.
        binding.likeTV.setText(userData.Liked.size() + " Likes");
        binding.commentsTV.setText(userData.Feedback.size() + " Comments");
        binding.doProgress.setProgress(0);
        // The adapter holds the Feedback list itself, so getComments' notifyDataSetChanged shows
        // any change made to that list.
        jobCommentsAdapter = new JobCommentsAdapter(userData.Feedback, baseActivity, 1);
        binding.jobRV.setAdapter(jobCommentsAdapter);
    }

    private void setData() {
        Glide.with(baseActivity).
                load("https://media-host.example/" + data.User.image)
                .asBitmap().
                error(R.drawable.user).
                placeholder(R.drawable.user)
                .centerCrop().into(new BitmapImageViewTarget(binding.userIV) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(baseActivity.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                binding.userIV.setImageDrawable(circularBitmapDrawable);
            }
        });
        binding.nameTV.setText(data.User.f_name + " " + data.User.l_name);
        // already_rate is shown as the view count; a successful sendRating increments it.
        binding.viewTV.setText(data.Comment.already_rate + " Views");
        binding.dateTV.setText("Posted on : " + baseActivity.parseDate(data.Comment.created) + " at " + baseActivity.parseTime(data.Comment.created));
        try {
            // show the rating without its decimal part
            String ratngStr = data.Comment.avg_rate;
            String rating = ratngStr.substring(0, ratngStr.indexOf('.'));
            binding.ratingTV.setText(rating);
        } catch (Exception e) {
            binding.ratingTV.setText(data.Comment.avg_rate);
        }
        Glide.with(baseActivity).load(data.Comment.image_file).placeholder(R.drawable.dummy_bg).error(R.drawable.dummy_bg).into(binding.coverIV);
        binding.likeTV.setText(data.Liked.size() + " Likes");
        binding.commentsTV.setText(data.Feedback.size() + " Comments");
        binding.doProgress.setProgress(0);
        // DialogAddCommentToComment in onClick receives this same data.Feedback list object
        // together with commentsTV.
        jobCommentsAdapter = new JobCommentsAdapter(data.Feedback, baseActivity);
        binding.jobRV.setAdapter(jobCommentsAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addCommentBT:
                // Reachable only while the add button is visible, which is only in isCommentAdd
                // mode, so data is set here.
                DialogAddCommentToComment dialog = new DialogAddCommentToComment(data.Comment.id, this, data.Feedback, binding.commentsTV);
                dialog.show(baseActivity.getSupportFragmentManager(), dialog.getTag());
                break;
            case R.id.videoFM:
                // The rating is requested before the preview opens; sendRating returns at once in
                // own-comment mode.
                sendRating();
                // The shared player is only stopped here, not released, and isPlay is left
                // unchanged.
                if (Consts.mediaPlayer != null) {
                    if (Consts.mediaPlayer.isPlaying()) {
                        Consts.mediaPlayer.stop();
                    }
                }
                Intent intent = new Intent(baseActivity, PreviewVideoActivity.class);
                if (isCommentAdd)
                    intent.putExtra("file", data.Comment.file_av);
                else intent.putExtra("file", userData.Comment.file_av);
                baseActivity.startActivity(intent);
                break;
            case R.id.doProgress:
                playAudio();
                break;
        }
    }


    private void sendRating() {
        // own comments are shown from userData and have no comment to rate
        if (this.data == null) {
            return;
        }
        // This local shadows the data field, which is why the callback uses this.data and
        // JobDetailFragment.this.data for the comment.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        // The request carries the comment id plus the user's id and login token.
        new ServerRequest<ResponseData>(baseActivity, Consts.ratingToComment(this.data.Comment.id, "", 1, data.id, data.login_token), false) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // An empty already_rate becomes 1; "7" becomes 8. The new value is written
                    // back to the model and the views label.
                    int views = 1;
                    if (!JobDetailFragment.this.data.Comment.already_rate.equalsIgnoreCase("")) {
                        views = Integer.parseInt(JobDetailFragment.this.data.Comment.already_rate);
                        views++;
                    }
                    JobDetailFragment.this.data.Comment.already_rate = String.valueOf(views);
                    binding.viewTV.setText(JobDetailFragment.this.data.Comment.already_rate + " Views");
                } else {
                    if (response.body().response == Consts.Forbidden) {
                        baseActivity.logout();
                    } else {
                        // Any other message is shown as a toast, and a null message goes to the
                        // login screen.
                        if (response.body().mesg != null) {
                            if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                                baseActivity.showToast(response.body().mesg);
                                baseActivity.logout();
                            } else
                                baseActivity.showToast(response.body().mesg);
                        } else
                            baseActivity.gotoLoginActivity();
                    }
                }
            }
        };
    }

    /**
     * Posts the progress-loop callbacks every 100 ms while a source is playing.
     */
    Handler seekHandler = new Handler();
    private boolean isPlay;
    /**
     * Kept in a field so the loop can repost itself and onDestroy can remove it.
     */
    Runnable run;

    /**
     * Toggles the shared player. isPlay true means paused by this screen. Playing with isPlay
     * false pauses and sets isPlay. Playing with isPlay true stops. Stopped with isPlay true
     * resumes and clears isPlay. Stopped with isPlay false sends a rating and loads the source
     * from scratch.
     */
    private void playAudio() {
        // Created on demand, for example after completion or onPause set the shared player to
        // null.
        if (Consts.mediaPlayer == null) Consts.mediaPlayer = new MediaPlayer();
        if (Consts.mediaPlayer.isPlaying()) {
            if (!isPlay) {
                isPlay = true;
                Consts.mediaPlayer.pause();

            } else {
                Consts.mediaPlayer.stop();
            }
        } else {
            if (isPlay) {
                isPlay = false;
                Consts.mediaPlayer.start();
            } else {
                try {
                    // A fresh load counts as a view, so the rating goes out before the source is
                    // set.
                    sendRating();
                    // reset returns the player to its idle state, so setDataSource is allowed even
                    // on a player used before.
                    Consts.mediaPlayer.reset();

                    if (isCommentAdd)
                        Consts.mediaPlayer.setDataSource(data.Comment.file_av);
                    else
                        Consts.mediaPlayer.setDataSource(userData.Comment.file_av);
                    Consts.mediaPlayer.prepareAsync();
                    Consts.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(final MediaPlayer mp) {
                            mp.start();
                            // Max is the duration and progress the current position, both in
                            // milliseconds: at 15000 of 30000 the bar is half full.
                            binding.doProgress.setMax(mp.getDuration());
                            run = new Runnable() {
                                @Override
                                public void run() {
                                    // The loop stops reposting once the shared player is null, as
                                    // completion or onPause leave it.
                                    if (Consts.mediaPlayer != null) {
                                        binding.doProgress.setProgress(Consts.mediaPlayer.getCurrentPosition());
                                        seekHandler.postDelayed(run, 100);
                                    }
                                }
                            };
                            // The first update runs at once; later ones follow every 100 ms.
                            run.run();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Attached on every tap, whichever branch ran. On completion the player is released, set
        // to null and isPlay cleared, so the next tap loads the source from scratch.
        Consts.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (Consts.mediaPlayer != null) {
                    isPlay = false;
                    Consts.mediaPlayer.stop();
                    Consts.mediaPlayer.release();
                    Consts.mediaPlayer = null;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing player is stopped, released and set to null; a paused one stays in
        // Consts.
        if (Consts.mediaPlayer != null) {
            if (Consts.mediaPlayer.isPlaying()) {
                Consts.mediaPlayer.stop();
                Consts.mediaPlayer.release();
                Consts.mediaPlayer = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A player left paused keeps existing; the progress loop ends with this screen.
        seekHandler.removeCallbacks(run);
    }

    /**
     * Makes no request: it only tells the adapter built in setData or setDataOwn that its list
     * changed, so it must run after init.
     */
    public void getComments() {
        jobCommentsAdapter.notifyDataSetChanged();
    }
}
