/*
 * Shows notifications in a RecyclerView list and drives their read and selection state from row
 * gestures. Each item's Notification carries flags that the rows both read and write: isCheck
 * shows the checkbox, isSelected records its tick, and read_not ("0" for unread) sets the card
 * colour and the text weight. A long press turns on isCheck for every item at once. A tap on an
 * unread row, or opening its full text, calls the server through readNotification, which on
 * success marks the item read, asks the owning MessagesFragment to update its count and redraws
 * the list; otherwise it logs out, shows the server's message or goes to login.
 */
package com.ixtavan.skill.prodigy.adapter.user;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.data.NotificationData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.AdapterMessagesBinding;
import com.ixtavan.skill.prodigy.fragment.user.MessagesFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MyViewHolder> {
    AdapterMessagesBinding adapterMessagesBinding;
    /**
     * Kept by reference and changed in place, so flags set by gestures here are read back by later
     * binds.
     */
    private ArrayList<NotificationData.Data> horizontalList;
    Context context;
    int type;
    BaseActivity baseActivity;
    /**
     * Asked to update its count after each notification the server accepts as read.
     */
    MessagesFragment messagesFragment;

    public MessagesAdapter(ArrayList<NotificationData.Data> horizontalList, BaseActivity baseActivity, MessagesFragment messagesFragment) {
        this.horizontalList = horizontalList;
        this.messagesFragment = messagesFragment;
        this.context = baseActivity;
        this.baseActivity = baseActivity;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_messages, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.messageTV.setText(horizontalList.get(position).Notification.message);
        holder.dateTV.setText(baseActivity.parseDate(horizontalList.get(position).Notification.created) + " at " + baseActivity.parseTime(horizontalList.get(position).Notification.created));
        // Checkbox visibility follows the item's isCheck flag, which a long press sets on every
        // item.
        if (horizontalList.get(position).Notification.isCheck) {
            holder.selectCB.setVisibility(View.VISIBLE);
        } else {
            holder.selectCB.setVisibility(View.GONE);
        }
        holder.topLL.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Marks every item, not only the pressed one, then redraws all rows so each shows
                // its checkbox. Returning false leaves the long press unconsumed.
                for (int i = 0; i < horizontalList.size(); i++) {

                    horizontalList.get(i).Notification.isCheck = true;
                }
                notifyDataSetChanged();
                return false;
            }
        });
        // Unread items get a light gray card, and their text is bold only while getCountOfDays of
        // created is under 2: a count of 1 gives bold, a count of 3 gives plain. Read items are
        // reset to plain text on white, which matters because rows are reused.
        if (horizontalList.get(position).Notification.read_not.equalsIgnoreCase("0")) {
            holder.topCW.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.veryLightGray));
            if (horizontalList.get(position).Notification.created != null) {
                if (baseActivity.getCountOfDays(horizontalList.get(position).Notification.created) >= 2) {
                    holder.messageTV.setTypeface(null, Typeface.NORMAL);
                } else {
                    holder.messageTV.setTypeface(null, Typeface.BOLD);
                }
            }
        } else {
            holder.messageTV.setTypeface(null, Typeface.NORMAL);
            holder.topCW.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.white));
        }
        // Attached before the setChecked call below, so if the reused checkbox's state changes,
        // the callback writes the same value back to this item instead of to the item the row
        // showed before.
        holder.selectCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    horizontalList.get(position).Notification.isSelected = true;
                } else {

                    horizontalList.get(position).Notification.isSelected = false;
                }
            }
        });
        // A reused row shows this item's tick, not the one of the item it showed before.
        holder.selectCB.setChecked(horizontalList.get(position).Notification.isSelected);

        holder.topLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only unread items trigger the server call, so repeated taps on a read row send
                // nothing.
                if (horizontalList.get(position).Notification.read_not.equalsIgnoreCase("0")) {
                    readNotification(horizontalList.get(position).Notification.id, position);
                }
            }
        });
        // Messages longer than 80 characters get the show-more control: a length of 81 shows it,
        // and 80 hides it.
        if (horizontalList.get(position).Notification.message.length() > 80) {
            holder.showMoreTV.setVisibility(View.VISIBLE);
        } else {
            holder.showMoreTV.setVisibility(View.GONE);
        }
        holder.showMoreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the full text also counts as reading the notification.
                if (horizontalList.get(position).Notification.read_not.equalsIgnoreCase("0")) {
                    readNotification(horizontalList.get(position).Notification.id, position);
                }
                showMoreDialog(horizontalList.get(position).Notification.message);
            }
        });
    }

    /**
     * Shows the whole message in a dialog whose OK button dismisses it.
     */
    private void showMoreDialog(String message) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setMessage(message)
                .setPositiveButton("OK", dialogClickListener)
                .show();
    }

    private void readNotification(String notificationId, final int pos) {

        Gson gson = new Gson();
        // The stored "user_data" JSON supplies the user id and the login token that the read
        // request needs.
        UserData.Data userData = gson.fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<ResponseData>(baseActivity, Consts.readNotify(notificationId, userData.id, userData.login_token), false) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                // On success the item is marked read locally, so the redraw turns its card white
                // and its text plain without fetching the list again.
                if (response.body().response == Consts.STTAUSOK) {
                    horizontalList.get(pos).Notification.read_not = "1";
                    messagesFragment.updateCount();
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

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox selectCB;
        TextView messageTV, dateTV;
        RelativeLayout topLL;
        CardView topCW;
        TextView showMoreTV;

        /**
         * Looks up each child view once per holder, and points the adapter's context at the row's
         * context.
         */
        public MyViewHolder(View view) {
            super(view);
            context = itemView.getContext();
            selectCB = view.findViewById(R.id.selectCB);
            messageTV = view.findViewById(R.id.messageTV);
            dateTV = view.findViewById(R.id.dateTV);
            topLL = view.findViewById(R.id.topLL);
            topCW = view.findViewById(R.id.topCW);
            showMoreTV = view.findViewById(R.id.showMoreTV);


        }
    }
}
