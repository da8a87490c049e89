/*
 * Shows answer rows, each with author, post time, a rating count, like and feedback counts, text,
 * a thumbnail and a circular avatar, and lets the user delete a row after confirmation. Audio rows
 * are played through the static shared Consts.mediaPlayer. currentPos records which row was last
 * loaded into it, and an item's isPlay flag marks that row as paused by a tap. A Handler polls the
 * player every 100 ms to move the progress donut of the playing row. Starting a row's media or
 * opening its video calls sendRating, which bumps the item's already_rate on success and rebinds
 * every row.
 */
package com.ixtavan.skill.prodigy.adapter.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.data.UserOwnCommentData;
import com.ixtavan.skill.prodigy.databinding.AdapterUserJobBinding;
import com.ixtavan.skill.prodigy.fragment.user.JobDetailFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class UserOwnJobAdadpter extends RecyclerView.Adapter<UserOwnJobAdadpter.MyViewHolder> {

     Context context;
     BaseActivity baseActivity;
    private ArrayList<UserOwnCommentData.Data> horizontalList;
    int type;
    /**
     * Overwritten on every inflate, so it only refers to the latest created row; views are read
     * through the holder instead.
     */
    AdapterUserJobBinding adapterUserJobBinding;
    /*Seekbar work*/
    Handler seekHandler = new Handler();
    /**
     * The current polling Runnable is kept in a field so that a later bind can remove it from
     * seekHandler before starting a new one.
     */
    Runnable run;
    /**
     * Holds the position of the row whose source was last given to the shared player. It defaults
     * to 0, so row 0 counts as the loaded row until another row is played.
     */
    int currentPos;



    /**
     * The list is stored without copying, so removals and rating updates made here change the
     * caller's list too.
     */
    public UserOwnJobAdadpter(ArrayList<UserOwnCommentData.Data> horizontalList, BaseActivity context) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.baseActivity = context;
        this.type=type;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        adapterUserJobBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_user_job, parent, false);
        View view = adapterUserJobBinding.getRoot();

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // A file_type of "2" shows the video frame; any other value shows the audio frame, and
        // file_type must be non-null.
        if(horizontalList.get(position).Comment.file_type.equalsIgnoreCase("2")){
            holder.audioFM.setVisibility(View.GONE);
            holder.videoFM.setVisibility(View.VISIBLE);

        }  else {
            holder.audioFM.setVisibility(View.VISIBLE);
            holder.videoFM.setVisibility(View.GONE);

        }
        holder.commentsViewLL.setVisibility(View.VISIBLE);
        holder.nameTV.setText(horizontalList.get(position).User.f_name+" "+horizontalList.get(position).User.l_name);
        holder.dateTV.setText("Posted on : "+baseActivity.parseDate(horizontalList.get(position).Comment.created)+" at "+baseActivity.parseTime(horizontalList.get(position).Comment.created));
        // A null, empty or "0" rating shows "0". Any other value is parsed as a double and passed
        // to formatValue, e.g. "3" becomes formatValue(3.0). A non-numeric value would throw here.
        if(horizontalList.get(position).Comment.already_rate != null &&
                !horizontalList.get(position).Comment.already_rate.equalsIgnoreCase("") &&
                !horizontalList.get(position).Comment.already_rate.equalsIgnoreCase("0")){
            holder.viewTV.setText(baseActivity.formatValue(Double.parseDouble(horizontalList.get(position).Comment.already_rate)));
        }else{
            holder.viewTV.setText("0");
        }
        // The views text is still filled even though the view is hidden on the next line.
        holder.viewsTV.setText(horizontalList.get(position).Comment.already_rate+" Views");
        holder.likesTV.setText(horizontalList.get(position).Liked.size()+" Likes");
        holder.commentsTV.setText(horizontalList.get(position).Feedback.size()+" Comments");
        holder.viewsTV.setVisibility(View.GONE);
        // The thumbnail comes from image_file, and dummy_bg shows both while it loads and if the
        // load fails.
        Glide.with(baseActivity).load(horizontalList.get(position).Comment.image_file)
                .placeholder(R.drawable.dummy_bg)
                .error(R.drawable.dummy_bg).into(holder.videoIV);
        if(horizontalList.get(position).User.image.equalsIgnoreCase("")){
            // A load still pending for the row's earlier author must not land here.
            Glide.clear(holder.userIV);
            holder.userIV.setImageDrawable(baseActivity.getResources().getDrawable(R.drawable.user));
        }else{
            // The relative image path is appended to a fixed host, loaded as a center-cropped
            // bitmap, and wrapped in a circular RoundedBitmapDrawable inside setResource so the
            // avatar shows as a circle.
            Glide.with(baseActivity).load("https://media-host.example/"+horizontalList.get(position).User.image).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.userIV) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(baseActivity.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.userIV.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        // These visibilities are set on every bind, so a recycled row never keeps a state left
        // over from an earlier item.
        holder.likeCommentLL.setVisibility(View.GONE);
        holder.desTV.setVisibility(View.VISIBLE);
        holder.removeLL.setVisibility(View.VISIBLE);
        holder.desTV.setText(horizontalList.get(position).Comment.text_question);



        // Only the row at currentPos, and only while the shared player is playing, gets a progress
        // loop. The maximum is the duration in milliseconds, so the progress is the playback
        // position in the same unit.
        if(Consts.mediaPlayer!=null && Consts.mediaPlayer.isPlaying() && position==currentPos){
            holder.doProgress.setMax(Consts.mediaPlayer.getDuration());
            // The chain of an earlier bind is removed, so a rebind doesn't add another.
            seekHandler.removeCallbacks(run);
            // Reposts itself every 100 ms. The chain stops only when the player is null or the
            // callback is removed on a later bind.
            run=new Runnable() {
                @Override
                public void run() {
                    if(Consts.mediaPlayer!=null){
                        holder.doProgress.setProgress(Consts.mediaPlayer.getCurrentPosition());
                        seekHandler.postDelayed(run, 100);
                    }
                }
            };
            // Running it once directly updates the donut at once and starts the repost chain.
            run.run();
        }

        // Stops any playing audio, counts a view through sendRating, then opens
        // PreviewVideoActivity with the item's file_av in the "file" extra.
        holder.videoFM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Consts.mediaPlayer!=null  && Consts.mediaPlayer.isPlaying()){
                    Consts.mediaPlayer.stop();
                }
                sendRating(horizontalList.get(position).Comment.id,position,true);
                Intent intent = new Intent(baseActivity, PreviewVideoActivity.class);
                intent.putExtra("file", horizontalList.get(position).Comment.file_av);
                baseActivity.startActivity(intent);
            }
        });

        holder.totalCommentsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item is serialized to JSON with Gson, so the detail fragment receives
                // a snapshot of the row as it is now.
                JobDetailFragment jobDetailFragment = JobDetailFragment.newInstance(false, new Gson().toJson(horizontalList.get(position)));
                Utils.goToFragment(baseActivity, jobDetailFragment, R.id.container);
            }
        });



        // A tap on the donut runs a small state machine. While the player is playing, a tap on the
        // loaded row pauses it and flags isPlay, a tap on another row loads that row, and a tap on
        // a flagged row stops the player. While it is not playing, a tap on the flagged loaded row
        // resumes it, and any other tap loads the tapped row.
        holder.doProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player is created lazily, so the very first tap finds a player to reset and
                // load.
                if (Consts.mediaPlayer == null) {
                    Consts.mediaPlayer = new MediaPlayer();
                }

                if (Consts.mediaPlayer != null && Consts.mediaPlayer.isPlaying()) {
                    // isPlay true here means this row was paused by an earlier tap.
                    if (!horizontalList.get(position).isPlay) {
                        if (currentPos == position) {
                            horizontalList.get(position).isPlay = true;
                            // Pausing keeps the loaded source, so a later tap on the same row can
                            // resume with start() instead of reloading.
                            Consts.mediaPlayer.pause();

                        } else {
                            // The view is counted before the new source is loaded.
                            sendRating(horizontalList.get(position).Comment.id,position,true);
                            try {
                                currentPos = position;
                                // reset() returns the player to idle so setDataSource is allowed.
                                // prepareAsync prepares off the UI thread, and onPrepared starts
                                // playback, then rebinds the row so its progress loop attaches.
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
                    }else{
                        // Reached when the player is playing and this row is flagged as paused.
                        Consts.mediaPlayer.stop();
                    }
                } else {
                    if (horizontalList.get(position).isPlay) {
                        if(currentPos==position){
                            horizontalList.get(position).isPlay = false;
                            // The same source is still loaded, so playback resumes where it was
                            // paused.
                            Consts.mediaPlayer.start();
                        }else{
                            // Loaded afresh, the row is no longer the paused one.
                            horizontalList.get(position).isPlay = false;
                            sendRating(horizontalList.get(position).Comment.id,position,true);
                            try {
                                currentPos=position;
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
                        // This row was neither paused nor loaded, so it is counted and played from
                        // the start.
                        try {
                            sendRating(horizontalList.get(position).Comment.id,position,true);
                            currentPos=position;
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


        // Deleting goes through a confirmation dialog, using the position from bind time.
        holder.removeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialog(position);
            }
        });

    }

    /**
     * A single listener serves both buttons: yes calls removeComment with the position captured at
     * bind, and no only dismisses the dialog.
     */
    private void showAlertDialog(int pos) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        removeComment(pos);

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;

                    default:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setMessage("You are about to delete your answer and all review comments along with it. Are you sure you want to delete it?").setPositiveButton(R.string.yes, dialogClickListener)
                .setNegativeButton(R.string.no, dialogClickListener).show();
    }


    private void removeComment(int position) {
        // The logged-in user is read from the stored "user_data" JSON, and its id and login_token
        // go with the removal request for this row's comment id.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<ResponseData>(baseActivity, Consts.removeComment(horizontalList.get(position).Comment.id,data.id,data.login_token), true) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                // On success the row is dropped and the whole list rebound, which shifts the
                // positions captured by later rows. Forbidden logs out, the expired-token message
                // toasts then logs out, no message at all opens login, and anything else shows the
                // server message. The response body is assumed non-null.
                if (response.body().response == Consts.STTAUSOK) {
                    horizontalList.remove(position);
                    notifyDataSetChanged();
                } else if (response.body().response == Consts.Forbidden) {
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
        };
    }


    /**
     * Sends a rating of 1 for the comment. On success it bumps the local count: a null or empty
     * already_rate becomes "1", and "4" becomes "5". It then rebinds all rows, which also
     * reattaches any progress loop. Other responses are handled the same way as in removeComment.
     */
    private void sendRating(String comment_id, int pos, boolean bol) {
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<ResponseData>(baseActivity, Consts.ratingToComment(comment_id, "", 1, data.id, data.login_token), false) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    int count = 1;
                    if (horizontalList.get(pos).Comment.already_rate != null
                            && !horizontalList.get(pos).Comment.already_rate.equalsIgnoreCase("")) {
                        // already_rate must hold an integer here, unlike the bind step, which
                        // parses it as a double.
                        count = count + Integer.parseInt(horizontalList.get(pos).Comment.already_rate);
                    }
                    horizontalList.get(pos).Comment.already_rate = String.valueOf(count);
                    notifyDataSetChanged();
                } else if (response.body().response == Consts.Forbidden) {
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
        };
    }


    /**
     * Tracks the shared list, so a removal changes the count at once.
     */
    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    /**
     * Base class for click listeners that need to hold the row's holder.
     */
    abstract class Listner implements View.OnClickListener{
        public MyViewHolder holder;
        public Listner(MyViewHolder holder){
            this.holder=holder;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        DonutProgress doProgress;
        FrameLayout audioFM;
        FrameLayout videoFM;
        LinearLayout likeCommentLL;
        LinearLayout rateLL;
        LinearLayout addComentLL;
        LinearLayout likeUnlikeLL;
        TextView totalLikesTV;
        TextView totalCommentsTV;
        ImageView userIV;
        TextView nameTV;
        TextView dateTV;
        TextView ratingTV;
        TextView desTV;
        ImageView likeIV;
        ImageView videoIV;
        TextView viewTV;
        TextView likesTV;
        TextView commentsTV;
        TextView viewsTV;
        LinearLayout commentsViewLL;
        LinearLayout removeLL;


        public MyViewHolder(View view) {
            super(view);
            // Each new holder resets the adapter's context to its item view's context.
            context = itemView.getContext();
            doProgress=view.findViewById(R.id.doPG);
            audioFM=view.findViewById(R.id.audioFM);
            videoFM=view.findViewById(R.id.videoFM);
            likeCommentLL=view.findViewById(R.id.likeCommentLL);
            rateLL=view.findViewById(R.id.rateLL);
            addComentLL=view.findViewById(R.id.addComentLL);
            likeUnlikeLL=view.findViewById(R.id.likeUnlikeLL);
            totalLikesTV=view.findViewById(R.id.totalLikesTV);
            totalCommentsTV=view.findViewById(R.id.totalCommentsTV);
            userIV=view.findViewById(R.id.userIV);
            nameTV=view.findViewById(R.id.nameTV);
            dateTV=view.findViewById(R.id.dateTV);
            ratingTV=view.findViewById(R.id.ratingTV);
            desTV=view.findViewById(R.id.desTV);
            likeIV=view.findViewById(R.id.likeIV);
            videoIV=view.findViewById(R.id.videoIV);
            viewTV=view.findViewById(R.id.viewTV);
            likesTV=view.findViewById(R.id.likesTV);
            commentsTV=view.findViewById(R.id.commentsTV);
            viewsTV=view.findViewById(R.id.viewsTV);
            commentsViewLL=view.findViewById(R.id.commentsViewLL);
            removeLL=view.findViewById(R.id.removeLL);
        }
    }

}
