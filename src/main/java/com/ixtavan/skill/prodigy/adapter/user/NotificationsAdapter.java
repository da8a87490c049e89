/*
 * Shows the user's notifications in a list, picks each row's icon and styling from the
 * notification's type and read state, and opens the linked question or comment when a row is
 * tapped. Rows are bound straight from the list passed in, and the selection flags live on those
 * list items, so whoever passed the list in sees them. A long press sets isCheck on every item so
 * each row shows a checkbox, and ticking a checkbox flips that item's isSelected. Tapping an
 * unread row also sends a read request, whose success calls the fragment's updateCount. Types 7
 * and 8 open the question screen at once, while any other type first fetches the question's
 * comments from the server.
 */
package com.ixtavan.skill.prodigy.adapter.user;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.NotificationData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.AdapterNotificationBinding;
import com.ixtavan.skill.prodigy.fragment.user.HomeQuestionDetailFragment;
import com.ixtavan.skill.prodigy.fragment.user.JobDetailFragment;
import com.ixtavan.skill.prodigy.fragment.user.NotificationFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.MyViewHolder> {

    /**
     * Holds the row's views, looked up once when a row is inflated and reused each time the row is
     * rebound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView viewTV;

        ImageView imageIV;

        TextView messageTV;

        TextView dateTV;

        CheckBox selectCB;

        LinearLayout topLL;

        CardView topCW;

        public MyViewHolder(View view) {
            super(view);
            // MyViewHolder is an inner class, so this writes the adapter's own context field and
            // replaces the activity stored by the constructor with the row's context.
            context = itemView.getContext();

            viewTV = itemView.findViewById(R.id.viewTV);

            imageIV = itemView.findViewById(R.id.imageIV);

            messageTV = itemView.findViewById(R.id.messageTV);

            dateTV = itemView.findViewById(R.id.dateTV);

            selectCB = itemView.findViewById(R.id.selectCB);

            topLL = itemView.findViewById(R.id.topLL);

            topCW = itemView.findViewById(R.id.topCW);

        }
    }

    /**
     * Kept by reference, not copied, so isCheck and isSelected written by the listeners below
     * change the caller's items too.
     */
    private ArrayList<NotificationData.Data> horizontalList;
    Context context;
    int type;
    BaseActivity baseActivity;
    AdapterNotificationBinding adapterNotificationBinding;
    NotificationFragment notificationFragment;


    /**
     * The BaseActivity is stored twice: once as a plain Context and once for its helpers (store,
     * parseDate, logout and others).
     */
    public NotificationsAdapter(ArrayList<NotificationData.Data> horizontalList, BaseActivity context, NotificationFragment notificationFragment) {
        this.horizontalList = horizontalList;
        this.context = context;
        baseActivity = context;
        this.type = type;
        this.notificationFragment = notificationFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_notification, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.viewTV.setVisibility(View.VISIBLE);
        // The type string is compared ignoring case and must not be null: "1" and "2" get the
        // video icon, "5" and "6" the mail icon, and any other value, such as "7", the profile
        // icon.
        if (horizontalList.get(position).Notification.type.equalsIgnoreCase("1")) {
            holder.imageIV.setBackgroundResource(R.drawable.ic_video_icon);
        } else if (horizontalList.get(position).Notification.type.equalsIgnoreCase("2")) {
            holder.imageIV.setBackgroundResource(R.drawable.ic_video_icon);
        } else if (horizontalList.get(position).Notification.type.equalsIgnoreCase("5")) {
            holder.imageIV.setBackgroundResource(R.drawable.ic_mail_icon);
        } else if (horizontalList.get(position).Notification.type.equalsIgnoreCase("6")) {
            holder.imageIV.setBackgroundResource(R.drawable.ic_mail_icon);
        } else {
            holder.imageIV.setBackgroundResource(R.drawable.ic_profile_icon);
        }

        // isCheck is false until a long press sets it on every item, so checkboxes appear for all
        // rows together.
        if (horizontalList.get(position).Notification.isCheck) {
            holder.selectCB.setVisibility(View.VISIBLE);
        } else {
            holder.selectCB.setVisibility(View.GONE);
        }

        // A read_not of "0" marks an unread row, which is also the only case in which a tap sends
        // the read request.
        if (horizontalList.get(position).Notification.read_not.equalsIgnoreCase("0")) {
            holder.topCW.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.veryLightGray));

            if (horizontalList.get(position).Notification.created != null) {
                // getCountOfDays is checked against 2, so a notification 1 day old shows in bold
                // and one 2 or more days old shows in normal weight; a null created skips this
                // step.
                if (baseActivity.getCountOfDays(horizontalList.get(position).Notification.created) >= 2) {
                    holder.messageTV.setTypeface(null, Typeface.NORMAL);
                } else {
                    holder.messageTV.setTypeface(null, Typeface.BOLD);
                }
            }
        } else {
            // Read rows always reset to normal weight and a white card, because the row may have
            // been bound to an unread item before.
            holder.messageTV.setTypeface(null, Typeface.NORMAL);
            holder.topCW.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.white));
        }

        holder.messageTV.setText(horizontalList.get(position).Notification.message);

        // The date text joins the results of parseDate and parseTime on the same created value, in
        // the form "<date> at <time>".
        holder.dateTV.setText(baseActivity.parseDate(horizontalList.get(position).Notification.created) + " at " + baseActivity.parseTime(horizontalList.get(position).Notification.created));

        // The listener captures the position at bind time and reads the list at click time, so it
        // depends on the list not being reordered without a rebind.
        holder.viewTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The read request is sent without waiting for its result, so the navigation below
                // goes ahead whether or not it succeeds.
                if (horizontalList.get(position).Notification.read_not.equalsIgnoreCase("0")) {
                    readNotification(horizontalList.get(position).Notification.id);
                }
                // Types "7" and "8" open HomeQuestionDetailFragment with the question id and name;
                // other types need the server round trip in getComments to find the comment to
                // open.
                if (horizontalList.get(position).Notification.type.equalsIgnoreCase("7") || horizontalList.get(position).Notification.type.equalsIgnoreCase("8")) {
                    HomeQuestionDetailFragment nextFrag = HomeQuestionDetailFragment.newInstance(horizontalList.get(position).Notification.question_id, horizontalList.get(position).question.name, true);
                    Utils.goToFragment(baseActivity, nextFrag, R.id.container);
                } else {
                    getComments(horizontalList.get(position).Notification.question_id, horizontalList.get(position).Notification.f_id, horizontalList.get(position).question.name);
                }
            }
        });

        holder.topLL.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Every item gets isCheck, not just the pressed one, and the full refresh below
                // rebinds all rows to show their checkboxes.
                for (int i = 0; i < horizontalList.size(); i++) {
                    horizontalList.get(i).Notification.isCheck = true;
                }
                notifyDataSetChanged();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        // The checked state is set again on every bind, because a recycled CheckBox would
        // otherwise keep the tick from its previous item.
        if (horizontalList.get(position).Notification.isSelected) {
            holder.selectCB.setChecked(true);
        } else {
            holder.selectCB.setChecked(false);
        }

        holder.selectCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips this item's isSelected, then rebinds all rows so the CheckBox matches the
                // flag.
                if (horizontalList.get(position).Notification.isSelected) {
                    horizontalList.get(position).Notification.isSelected = false;
                } else {
                    horizontalList.get(position).Notification.isSelected = true;
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the read request for notificationId with the stored user's id and login token. OK
     * refreshes the fragment's count and Forbidden logs out. The expiry message shows a toast and
     * then logs out, and any other message only shows a toast. A null message goes to the login
     * screen.
     */
    private void readNotification(String notificationId) {
        final UserData.Data user = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<ResponseData>(baseActivity, Consts.readNotify(notificationId, user.id, user.login_token), false) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    notificationFragment.updateCount();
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

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    /**
     * Fetches every comment on question q_ID and opens JobDetailFragment for the one whose id
     * matches c_id, passing it as JSON. Failure responses are handled the same way as in
     * readNotification.
     */
    public void getComments(String q_ID, String c_id, String question) {
        final UserData.Data user = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<CommentsData>(baseActivity, Consts.getComments(q_ID, user.id, user.login_token), true) {
            @Override
            public void onCompletion(Call<CommentsData> call, Response<CommentsData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // With no comments, or none matching c_id, the success branch does nothing and
                    // no screen opens.
                    if (response.body().data.size() != 0) {
                        for (int i = 0; i < response.body().data.size(); i++) {
                            if (response.body().data.get(i).Comment.id.equalsIgnoreCase(c_id)) {

                                JobDetailFragment nextFrag = JobDetailFragment.newInstance(true, new Gson().toJson(response.body().data.get(i)));
                                Utils.goToFragment(baseActivity, nextFrag, R.id.container);
                                // Stops at the first match, so if two comments share the id only
                                // the first one found is opened.
                                break;
                            }
                        }
                    }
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
}
