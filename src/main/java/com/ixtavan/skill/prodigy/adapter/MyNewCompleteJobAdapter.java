/*
 * Shows a list of answered comments as rows with a cover image, the author's round avatar,
 * question text, post date, an audio or video frame and an optional complete button. All rows
 * share the static player in Consts. currentPos records which row last loaded a clip into it, each
 * item's isPlay flag marks a paused clip, and one Handler runnable moves the progress ring of the
 * playing row. Loading a clip or opening a video also posts a rating for that comment. Completing
 * a job removes its row once the server accepts it.
 */
package com.ixtavan.skill.prodigy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.activity.PreviewVideoActivity;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.AdapterMyNewCompleteJobBinding;
import com.ixtavan.skill.prodigy.fragment.ProfileFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MyNewCompleteJobAdapter extends RecyclerView.Adapter<MyNewCompleteJobAdapter.MyViewHolder> {


    /**
     * Overwritten by every onCreateViewHolder, so it only ever holds the binding of the most
     * recently inflated row.
     */
    AdapterMyNewCompleteJobBinding adapterMyNewCompleteJobBinding;
    /**
     * Set from the activity here, then replaced by each view holder's constructor with its item
     * view's context.
     */
    Context context;
    private ArrayList<CommentsData.Data> horizontalList;
    BaseActivity baseActivity;
    /**
     * 0 shows the complete button on every row; any other value hides it.
     */
    int type;
    /**
     * Index of the row whose clip was last loaded into the shared player; as an int field it
     * starts at 0 before any load.
     */
    int currentPos;

    /**
     * The activity serves as both context and baseActivity; the list is held as passed, so
     * removals in completeJob also change the caller's list.
     */
    public MyNewCompleteJobAdapter(ArrayList<CommentsData.Data> horizontalList, BaseActivity context, int type) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.baseActivity = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through data binding, but rows read their views with findViewById in
        // MyViewHolder.
        adapterMyNewCompleteJobBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_my_new_complete_job, parent, false);
        View view = adapterMyNewCompleteJobBinding.getRoot();

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if (type == 0) {
            holder.completeBT.setVisibility(View.VISIBLE);
        } else {
            holder.completeBT.setVisibility(View.GONE);
        }
        // Only file_type "2" counts as video; every other value shows the audio frame with its
        // progress ring.
        if (horizontalList.get(position).Comment.file_type.equalsIgnoreCase("2")) {
            holder.audioFM.setVisibility(View.GONE);
            holder.videoFM.setVisibility(View.VISIBLE);

        } else {
            holder.audioFM.setVisibility(View.VISIBLE);
            holder.videoFM.setVisibility(View.GONE);
        }
        // dummy_bg fills the cover both while loading and when the load fails.
        Glide.with(baseActivity).load(horizontalList.get(position).Comment.image_file).placeholder(R.drawable.dummy_bg).error(R.drawable.dummy_bg).into(holder.coverIV);

        // An author with an empty image name gets the bundled user drawable instead of a network
        // load.
        if (horizontalList.get(position).User.image.equalsIgnoreCase("")) {
            // A load still pending for the row's earlier author must not land here.
            Glide.clear(holder.userIV);
            holder.userIV.setImageDrawable(baseActivity.getResources().getDrawable(R.drawable.user));
        } else {
            // The image name is appended to a fixed base path, decoded as a bitmap and
            // centre-cropped; setResource then wraps it in a circular drawable before display.
            Glide.with(baseActivity).load("https://media-host.example/" + horizontalList.get(position).User.image).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.userIV) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(baseActivity.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.userIV.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        // Keep the progress ring in step with the clip that is currently playing
        if (Consts.mediaPlayer != null && Consts.mediaPlayer.isPlaying()) {
            // Only the current row gets a progress ticker. Max is the duration in milliseconds so
            // progress equals the position, e.g. max 30000 and position 15000 fills half the ring.
            // The runnable reposts itself every 100 ms as long as the player exists, paused or
            // not, and the field keeps only the newest one: an earlier bind's chain is removed.
            if (position == currentPos) {
                holder.doProgress.setMax(Consts.mediaPlayer.getDuration());
                seekHandler.removeCallbacks(run);
                run = new Runnable() {
                    public void run() {
                        if (Consts.mediaPlayer != null) {
                            holder.doProgress.setProgress(Consts.mediaPlayer.getCurrentPosition());
                            seekHandler.postDelayed(run, 100);
                        }
                    }
                };
                // Running it once now fills the ring straight away instead of after the first 100
                // ms delay.
                run.run();
            }
        }
        holder.questionTV.setText(horizontalList.get(position).Comment.text_question);
        holder.nameTV.setText(horizontalList.get(position).User.f_name + " " + horizontalList.get(position).User.l_name);
        // Date and time both come from the same created value through the activity's parsing
        // helpers.
        holder.dateTV.setText("Posted on : " + baseActivity.parseDate(horizontalList.get(position).Comment.created) + " at " + baseActivity.parseTime(horizontalList.get(position).Comment.created));
        // The click handlers below use the position captured at this bind. Stopping rather than
        // pausing is fine here, because every later load calls reset() before setDataSource.
        holder.videoFM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Consts.mediaPlayer != null && Consts.mediaPlayer.isPlaying()) {
                    Consts.mediaPlayer.stop();
                }
                sendRating(horizontalList.get(position).Comment.id, position, true);
                Intent intent = new Intent(baseActivity, PreviewVideoActivity.class);
                intent.putExtra("file", horizontalList.get(position).Comment.file_av);
                baseActivity.startActivity(intent);
            }
        });
        holder.profileLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the comment's author, passing false as the first argument,
                // in the activity's fragment container.
                ProfileFragment fragObj = ProfileFragment.newInstance(false, horizontalList.get(position).Comment.user_id);
                Utils.goToFragment(baseActivity, fragObj, R.id.fragment_container);
            }
        });
        // Tapping the ring works as a play/pause toggle over the shared player. The outcome
        // depends on three things: whether the player is playing, the row's isPlay flag and
        // whether this row is currentPos. Each branch either pauses, resumes, stops, or resets and
        // loads this row's clip.
        holder.doProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is created lazily on the first tap and stays in Consts for other
                // screens to see.
                if (Consts.mediaPlayer == null) {
                    Consts.mediaPlayer = new MediaPlayer();
                }
                // While playing and this row is not flagged paused: the same row pauses and gets
                // flagged, and another row takes over the player.
                if (Consts.mediaPlayer.isPlaying()) {
                    if (!horizontalList.get(position).isPlay) {
                        if (currentPos == position) {
                            horizontalList.get(position).isPlay = true;
                            Consts.mediaPlayer.pause();
                        } else {
                            sendRating(horizontalList.get(position).Comment.id, position, true);
                            try {
                                currentPos = position;
                                // reset() returns the player to the idle state from started,
                                // paused or stopped, which setDataSource requires.
                                Consts.mediaPlayer.reset();
                                Consts.mediaPlayer.setDataSource(horizontalList.get(position).Comment.file_av);
                                Consts.mediaPlayer.prepareAsync();
                                Consts.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        Consts.mediaPlayer.start();
                                        // The rebind finds the player playing with this row as
                                        // currentPos, so onBindViewHolder starts the progress
                                        // ticker for it.
                                        notifyItemChanged(position);
                                    }
                                });
                            } catch (Exception e) {
                                // Failures are only printed; currentPos has already moved to this
                                // row.
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // The player is playing while this row is flagged paused; the tap stops
                        // it, and the next load resets it.
                        Consts.mediaPlayer.stop();
                    }
                } else {
                    // While not playing: a flagged row that is current resumes, a flagged row that
                    // is not current reloads, and an unflagged row loads fresh.
                    if (horizontalList.get(position).isPlay) {
                        if (currentPos == position) {
                            horizontalList.get(position).isPlay = false;
                            // Resuming continues from the paused position and sends no new rating.
                            Consts.mediaPlayer.start();
                        } else {
                            // Loaded afresh, the row is no longer the paused one.
                            horizontalList.get(position).isPlay = false;
                            sendRating(horizontalList.get(position).Comment.id, position, true);
                            try {
                                currentPos = position;
                                Consts.mediaPlayer.reset();
                                Consts.mediaPlayer.setDataSource(horizontalList.get(position).Comment.file_av);
                                Consts.mediaPlayer.prepareAsync();
                                Consts.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        Consts.mediaPlayer.start();
                                        notifyItemChanged(position);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Fresh load from idle or stopped. The rating goes out before the clip is
                        // prepared, so it is posted even if setDataSource then fails.
                        try {
                            sendRating(horizontalList.get(position).Comment.id, position, true);
                            currentPos = position;
                            Consts.mediaPlayer.reset();
                            Consts.mediaPlayer.setDataSource(horizontalList.get(position).Comment.file_av);
                            Consts.mediaPlayer.prepareAsync();
                            Consts.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    Consts.mediaPlayer.start();
                                    notifyItemChanged(position);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        holder.completeBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback stops before the job request so no clip keeps running for a row that
                // may disappear.
                if (Consts.mediaPlayer != null && Consts.mediaPlayer.isPlaying()) {
                    Consts.mediaPlayer.stop();
                }
                completeJob(horizontalList.get(position).Comment.id, position);
            }
        });
    }

    private void completeJob(String id, int position) {
        // The stored user JSON is parsed on every call; its id and login_token go with the
        // request.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<ResponseData>(baseActivity, Consts.completeJob(id, data.id, data.login_token), true) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                // Success removes the row and rebinds the whole list, so the remaining rows
                // capture their shifted positions in new click handlers. For example, removing row
                // 1 of 3 rebinds the old row 2 as position 1.
                if (response.body().response == Consts.STTAUSOK) {
                    horizontalList.remove(position);
                    notifyDataSetChanged();
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg != null) {
                    if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        baseActivity.showToast(response.body().mesg);
                        baseActivity.logout();
                    } else {
                        baseActivity.showToast(response.body().mesg);
                    }
                } else {
                    baseActivity.gotoLoginActivity();
                }
            }
        };
    }

    /**
     * Records a rating of 1 with empty text for the comment. Success is silent; forbidden logs
     * out, no message at all opens login, the expired-token message is shown and then logs out,
     * and any other message is only shown.
     */
    private void sendRating(String id, int position, boolean flag) {
        // Same stored-user lookup as completeJob, repeated for each rating.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        // Each playback start or video open posts this rating again; no check avoids repeats for
        // the same comment.
        new ServerRequest<ResponseData>(baseActivity, Consts.ratingToComment(id, "", 1, data.id, data.login_token), false) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body().response != Consts.STTAUSOK) {
                    if (response.body().response == Consts.Forbidden) {
                        baseActivity.logout();
                    } else if (response.body().mesg == null) {
                        baseActivity.gotoLoginActivity();
                    } else if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        baseActivity.showToast(response.body().mesg);
                        baseActivity.logout();
                    } else {
                        baseActivity.showToast(response.body().mesg);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // Tracks the live list, so it drops by one after each successful completion.
        return horizontalList.size();
    }

    /**
     * Base for click listeners that need the row's holder; subclasses still supply onClick.
     */
    abstract class Listner implements View.OnClickListener {

        public MyViewHolder holder;

        public Listner(MyViewHolder holder) {
            this.holder = holder;
        }
    }

    /**
     * Looks up each child view once per inflated row so that binds reuse the references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView userIV, coverIV, playIV;
        TextView questionTV, nameTV, dateTV;
        Button completeBT;
        DonutProgress doProgress;
        FrameLayout audioFM, videoFM;
        LinearLayout profileLL;


        public MyViewHolder(View view) {
            super(view);
            // Replaces the adapter-wide context with this row's context.
            context = itemView.getContext();
            userIV = itemView.findViewById(R.id.userIV);
            coverIV = itemView.findViewById(R.id.coverIV);
            playIV = itemView.findViewById(R.id.playIV);
            questionTV = itemView.findViewById(R.id.questionTV);
            dateTV = itemView.findViewById(R.id.dateTV);
            nameTV = itemView.findViewById(R.id.nameTV);
            completeBT = itemView.findViewById(R.id.completeBT);
            doProgress = itemView.findViewById(R.id.doProgress);
            audioFM = itemView.findViewById(R.id.audioFM);
            videoFM = itemView.findViewById(R.id.videoFM);
            profileLL = itemView.findViewById(R.id.profileLL);
        }
    }

    /**
     * The newest progress runnable; onBindViewHolder removes the old one before replacing it.
     */
    Runnable run;
    /**
     * Created during adapter construction, so the handler uses that thread's Looper and the
     * progress updates run there.
     */
    Handler seekHandler = new Handler();
}
