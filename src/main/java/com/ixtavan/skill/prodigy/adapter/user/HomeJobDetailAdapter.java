/*
 * Binds comment entries, each an audio or video answer, to rows that show the author, like and
 * comment counts, a rating count, and controls to like, rate, comment or play. Audio plays through
 * the static Consts.mediaPlayer, which all rows share. currentPos records which row last loaded
 * audio, an entry's isPlay flag marks it as paused, and seekHandler with run drives that row's
 * progress ring. Every play calls sendRating, which raises already_rate locally when the server
 * accepts it. setLikeUnlike changes the like state locally before it sends the request.
 */
package com.ixtavan.skill.prodigy.adapter.user;

import android.content.Context;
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

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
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
import com.ixtavan.skill.prodigy.databinding.AdapterUserJobBinding;
import com.ixtavan.skill.prodigy.fragment.user.DialogRating;
import com.ixtavan.skill.prodigy.fragment.user.HomeQuestionDetailFragment;
import com.ixtavan.skill.prodigy.fragment.user.JobDetailFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class HomeJobDetailAdapter extends RecyclerView.Adapter<HomeJobDetailAdapter.MyViewHolder> {

    Context context;
    private ArrayList<CommentsData.Data> horizontalList;
    BaseActivity baseActivity;
    int type;
    HomeQuestionDetailFragment homeQuestionDetailFragment;
    /**
     * Index of the row whose audio was last loaded into the shared player. It starts at 0, so row
     * 0 counts as current before any audio has loaded.
     */
    int currentPos;



    public HomeJobDetailAdapter(ArrayList<CommentsData.Data> horizontalList, BaseActivity baseActivity, HomeQuestionDetailFragment homeQuestionDetailFragment) {
        this.horizontalList = horizontalList;
        this.context = baseActivity;
        this.baseActivity = baseActivity;
        this.type = type;
        this.homeQuestionDetailFragment =homeQuestionDetailFragment;

    }

    /**
     * Returning the position as the view type gives each position its own type, so RecyclerView
     * reuses a holder only for the same position: row 3's holder never binds row 5.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_job, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * A no-argument Handler posts to the looper of the thread that built the adapter. run keeps
     * the latest progress callback so that a later bind can remove it.
     */
    Handler seekHandler = new Handler();
    Runnable run;
    AdapterUserJobBinding adapterUserJobBinding;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // A file_type of "2" shows the video frame; any other value shows the audio frame.
        if (horizontalList.get(position).Comment.file_type.equalsIgnoreCase("2")) {
            holder.audioFM.setVisibility(View.GONE);
            holder.videoFM.setVisibility(View.VISIBLE);
        } else {
            holder.audioFM.setVisibility(View.VISIBLE);
            holder.videoFM.setVisibility(View.GONE);
        }

        // like_res 1 means liked. setLikeUnlike switches the value between 1 and 2.
        if (horizontalList.get(position).Comment.like_res == 1) {
            holder.likeIV.setBackgroundResource(R.drawable.ic_like_selected);
        } else {
            holder.likeIV.setBackgroundResource(R.drawable.ic_like);
        }

        holder.nameTV.setText(horizontalList.get(position).User.f_name + " " + horizontalList.get(position).User.l_name);
        holder.dateTV.setText("Posted on : " + baseActivity.parseDate(horizontalList.get(position).Comment.created) + " at "+baseActivity.parseTime(horizontalList.get(position).Comment.created));

        // already_rate counts this user's ratings (each play sends one), so any count marks it
        // rated.
        if (!horizontalList.get(position).Comment.already_rate.equalsIgnoreCase("") && !horizontalList.get(position).Comment.already_rate.equalsIgnoreCase("0")) {
            holder.ratedIV.setBackgroundResource(R.drawable.ic_rate_filled);
        } else {
            holder.ratedIV.setBackgroundResource(R.drawable.ic_rate);
        }


        // The like count is the size of the Liked list, which setLikeUnlike changes locally, so
        // the count updates before the server answers.
        holder.totalLikesTV.setText(horizontalList.get(position).Liked.size() + " Likes");



        // viewTV shows the rating count passed through formatValue, so "3" is parsed to 3.0 before
        // formatting; null, "" and "0" all show "0".
        if (horizontalList.get(position).Comment.already_rate != null && !horizontalList.get(position).Comment.already_rate.equalsIgnoreCase("") && !horizontalList.get(position).Comment.already_rate.equalsIgnoreCase("0")) {
            holder.viewTV.setText(baseActivity.formatValue(Double.parseDouble(horizontalList.get(position).Comment.already_rate)));
        } else {
            holder.viewTV.setText("0");
        }


        // The comment count is the size of the entry's Feedback list.
        holder.totalCommentsTV.setText(horizontalList.get(position).Feedback.size() + " Comments");


        Glide.with(baseActivity).load(horizontalList.get(position).Comment.image_file).placeholder(R.drawable.dummy_bg).error(R.drawable.dummy_bg).into(holder.videoIV);

        // An empty image path shows the bundled user drawable. Otherwise the bitmap is
        // center-cropped and wrapped in a circular RoundedBitmapDrawable, so the avatar appears
        // round.
        if (horizontalList.get(position).User.image.equalsIgnoreCase("")) {
            holder.userIV.setImageDrawable(baseActivity.getResources().getDrawable(R.drawable.user));
        } else {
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

        holder.likeCommentLL.setVisibility(View.VISIBLE);
        holder.desTV.setVisibility(View.GONE);



        // The progress ring is driven only for the row that holds the playing audio. Its max and
        // progress are both player times in milliseconds, so a 60000 ms clip at 15000 ms fills a
        // quarter of the ring.
        if(Consts.mediaPlayer != null){
            if (Consts.mediaPlayer.isPlaying() && position == currentPos){

                holder.doPG.setMax(Consts.mediaPlayer.getDuration());
                // The chain of an earlier bind is removed, so a rebind doesn't add another.
                seekHandler.removeCallbacks(run);
                // The callback reposts itself every 100 ms. It stops only when Consts.mediaPlayer
                // becomes null or a later bind removes it.
                run = new Runnable() {
                    @Override
                    public void run() {
                        if(Consts.mediaPlayer != null) {
                            holder.doPG.setProgress(Consts.mediaPlayer.getCurrentPosition());
                            seekHandler.postDelayed(run, 100);
                        }
                    }
                };
                // The first update runs at once on the calling thread; each later update runs from
                // the handler.
                run.run();
            }
        }

        holder.rateLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating dialog opens only while already_rate counts no rating.
                if (horizontalList.get(position).Comment.already_rate.equalsIgnoreCase("") || horizontalList.get(position).Comment.already_rate.equalsIgnoreCase("0")) {
                    // The dialog gets the comment id and the question fragment.
                    DialogRating dialogRating = new DialogRating(horizontalList.get(position).Comment.id, homeQuestionDetailFragment);
                    dialogRating.show(baseActivity.getSupportFragmentManager(),dialogRating.getTag());
                }
            }
        });
        holder.addComentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry goes to JobDetailFragment as JSON along with a true flag.
                JobDetailFragment jobDetailFragment = JobDetailFragment.newInstance(true, new Gson().toJson(horizontalList.get(position)));
                Utils.goToFragment(baseActivity, jobDetailFragment, R.id.container);
            }
        });



        holder.videoFM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shared audio is stopped so that it does not keep playing under the video
                // preview.
                if(Consts.mediaPlayer != null && Consts.mediaPlayer.isPlaying()) {
                    Consts.mediaPlayer.stop();
                }
                // Opening a video counts as a play, so a rating request is sent before the preview
                // activity starts.
                sendRating(horizontalList.get(position).Comment.id, position, false);
                Intent intent = new Intent(baseActivity, PreviewVideoActivity.class);
                // The media URL reaches PreviewVideoActivity under the "file" extra.
                intent.putExtra("file", horizontalList.get(position).Comment.file_av);
                baseActivity.startActivity(intent);

            }
        });

        holder.likeUnlikeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current like_res is passed in so that setLikeUnlike sends and stores the
                // opposite state.
                setLikeUnlike(horizontalList.get(position).Comment.id, horizontalList.get(position).Comment.like_res, position);
            }
        });


        holder.audioFM.setOnClickListener(new Listner(holder) {
            @Override
            public void onClick(View v) {

                // The player is created on the first audio tap. It is a static field, so any other
                // code using Consts.mediaPlayer sees this same instance.
                if(Consts.mediaPlayer == null) {

                    Consts.mediaPlayer = new MediaPlayer();
                }
                // While playing: if this row is current and not paused, it pauses and is flagged;
                // if it is another row, that row's audio loads; if the row is already flagged, the
                // player stops. While not playing: a flagged current row resumes; a flagged other
                // row is cleared and loads; an unflagged row loads. For example, tapping row 2
                // while row 0 plays finds isPlay false and currentPos 0, so row 2 loads and
                // currentPos becomes 2.
                if (Consts.mediaPlayer.isPlaying()) {

                    if (!horizontalList.get(position).isPlay) {

                        if (currentPos == position) {
                            // isPlay true marks this row as paused, so the next tap takes the
                            // resume path.
                            horizontalList.get(position).isPlay = true;
                            Consts.mediaPlayer.pause();
                        } else {

                            try {
                                // Each fresh load counts as a play, so the rating request goes out
                                // before the audio is prepared.
                                sendRating(horizontalList.get(position).Comment.id, position, true);
                                currentPos = position;
                                // reset returns the player to its idle state, which setDataSource
                                // needs after earlier playback. prepareAsync returns at once, and
                                // the prepared listener then starts playback.
                                Consts.mediaPlayer.reset();
                                Consts.mediaPlayer.setDataSource(horizontalList.get(position).Comment.file_av);
                                Consts.mediaPlayer.prepareAsync();
                                Consts.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        Consts.mediaPlayer.start();
                                        // Rebinding this row lets its bind see the player playing
                                        // with currentPos equal to position, which starts the
                                        // progress ring loop.
                                        notifyItemChanged(position);
                                    }
                                });

                            } catch (Exception e) {
                                // If setting the source fails, the trace is printed and the row
                                // gets no playback, even though currentPos has already moved to
                                // it.
                                e.printStackTrace();
                            }

                        }

                    } else {
                        Consts.mediaPlayer.stop();
                    }
                } else {
                    if (horizontalList.get(position).isPlay) {


                        if (currentPos == position) {

                            horizontalList.get(position).isPlay = false;
                            // The player resumes from where it paused, and clearing isPlay marks
                            // the row as playing again.
                            Consts.mediaPlayer.start();
                        } else {
                            try {
                                // Loaded afresh, the row is no longer the paused one.
                                horizontalList.get(position).isPlay = false;
                                sendRating(horizontalList.get(position).Comment.id, position, true);
                                currentPos = position;
                                Consts.mediaPlayer.reset();
                                Consts.mediaPlayer.setDataSource(horizontalList.get(position).Comment.file_av);
                                Consts.mediaPlayer.prepareAsync();
                                Consts.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        Consts.mediaPlayer.start();
                                        notifyItemChanged(position);
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } else {

                        try {
                            // An unflagged row always loads afresh when the player is idle, even
                            // if it is currentPos.
                            sendRating(horizontalList.get(position).Comment.id, position, true);
                            currentPos = position;
                            Consts.mediaPlayer.reset();
                            Consts.mediaPlayer.setDataSource(horizontalList.get(position).Comment.file_av);
                            Consts.mediaPlayer.prepareAsync();
                            Consts.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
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

    }

    /**
     * A click listener that keeps the holder it was created for, so an onClick override can reach
     * that row's views.
     */
    abstract class Listner implements View.OnClickListener {

        public MyViewHolder holder;

        public Listner(MyViewHolder holder) {
            this.holder = holder;
        }
    }

    /**
     * Reads the stored user JSON for the id and login token, then sends a rating request with the
     * comment id, an empty string and 1. On success it increments already_rate locally, so ""
     * becomes "1" and "2" becomes "3", and notifyDataSetChanged redraws every row's rated icon and
     * count.
     */
    private void sendRating(String id, final int pos, boolean isAudio) {
        UserData.Data user = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<ResponseData>(baseActivity, Consts.ratingToComment(id, "", 1, user.id, user.login_token), false) {
           @Override
           public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {

              // The server's status code picks the outcome. Success updates the count and
              // Forbidden logs out. A message is shown as a toast, and the exact token-expired
              // text also logs out. With no message, the user is sent to the login screen.
              if (response.body().response == Consts.STTAUSOK) {
                 int value;

                 // pos is the index captured when the row was bound, so it assumes the list has
                 // not been reordered since.
                 if(!horizontalList.get(pos).Comment.already_rate.equalsIgnoreCase("")){
                     value = Integer.parseInt(horizontalList.get(pos).Comment.already_rate) + 1;
                 }else{
                     value  = 1;
                 }
                 horizontalList.get(pos).Comment.already_rate = String.valueOf(value);
                 notifyDataSetChanged();

              } else if (response.body().response == Consts.Forbidden) {
                 baseActivity.logout();
                  } else if (response.body().mesg != null) {
                     if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")){
                         baseActivity.showToast(response.body().mesg);
                         baseActivity.logout();
                     }else{
                         baseActivity.showToast(response.body().mesg);
                     }
                  } else {
                      baseActivity.gotoLoginActivity();}}};
    }

    /**
     * Updates the like state locally, then sends it. With is_like 1 it sends "2", sets like_res to
     * 2 and removes the first Liked entry, so 5 likes become 4; otherwise it sends "1", sets
     * like_res to 1 and adds a blank entry. The local change is redrawn at once and kept whatever
     * the server answers; only error codes and messages are acted on.
     */
    private void setLikeUnlike(String id, int is_like, final int pos) {

        String like;



        if (is_like == 1) {
            like = "2";
            horizontalList.get(pos).Comment.like_res = 2;
            // The first entry is removed whoever it belongs to, because only the list's size is
            // shown.
            horizontalList.get(pos).Liked.remove(0);

        } else {
            like = "1";
            horizontalList.get(pos).Comment.like_res = 1;
            CommentsData.Liked liked = new CommentsData.Liked();
            horizontalList.get(pos).Liked.add(liked);
        }
        notifyDataSetChanged();
        // The user id and token come from the user JSON saved in the activity's store.
        UserData.Data user = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<ResponseData>(baseActivity, Consts.likeToComment(id, like, user.id, user.login_token), false) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // the like state was already updated locally
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg != null) {
                    if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")){
                        baseActivity.showToast(response.body().mesg);
                        baseActivity.logout();
                    }else{
                        baseActivity.showToast(response.body().mesg);
                    }
                } else {
                    baseActivity.gotoLoginActivity();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    /**
     * Holds every view in the row, looked up once by id so that binds do not search the layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView userIV, likeIV, videoIV, ratedIV;
        TextView nameTV, dateTV, ratingTV, desTV, totalLikesTV, totalCommentsTV, viewTV;
        FrameLayout audioFM, videoFM;
        LinearLayout likeCommentLL, rateLL, addComentLL, likeUnlikeLL;
        DonutProgress doPG;

        public MyViewHolder(View view) {
            super(view);
            // Each new holder overwrites the adapter's context field with its row's context.
            context = itemView.getContext();
            doPG = itemView.findViewById(R.id.doPG);
            audioFM = itemView.findViewById(R.id.audioFM);
            videoFM = itemView.findViewById(R.id.videoFM);
            likeCommentLL = itemView.findViewById(R.id.likeCommentLL);
            rateLL = itemView.findViewById(R.id.rateLL);
            addComentLL = itemView.findViewById(R.id.addComentLL);
            likeUnlikeLL = itemView.findViewById(R.id.likeUnlikeLL);
            totalLikesTV = itemView.findViewById(R.id.totalLikesTV);
            totalCommentsTV = itemView.findViewById(R.id.totalCommentsTV);
            userIV = itemView.findViewById(R.id.userIV);
            nameTV = itemView.findViewById(R.id.nameTV);
            dateTV = itemView.findViewById(R.id.dateTV);
            ratingTV = itemView.findViewById(R.id.ratingTV);
            desTV = itemView.findViewById(R.id.desTV);
            likeIV = itemView.findViewById(R.id.likeIV);
            videoIV = itemView.findViewById(R.id.videoIV);
            viewTV = itemView.findViewById(R.id.viewTV);
            ratedIV = itemView.findViewById(R.id.ratedIV);
        }
    }



}
