/*
 * Shows the signed-in user's messages in a list and deletes the ones the user marks. onCreateView
 * sets the host toolbar and runs init, which prepares the list and starts getMessages. That load
 * reads the stored user_data JSON, asks the server, and binds the answer to a MessagesAdapter
 * built with this fragment. Only a successful load turns on the options menu, so deletion is
 * offered only over a shown list: the menu opens a confirmation dialog, then removeSelected joins
 * the ids of flagged items and removeNotifications sends them, reloads the list and refreshes the
 * host's message count. The notifications list is the state all these steps share.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.adapter.user.MessagesAdapter;
import com.ixtavan.skill.prodigy.data.NotificationData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentUserHomeBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the user's messages in the shared home layout and lets the user delete the ones they
 * select. It must be hosted by MainUserActivity, because the toolbar and the message count are
 * reached by casting the host.
 */
public class MessagesFragment extends BaseFragment {

    /**
     * Binding for the shared home layout; only its jobsRV list is used here, and categoryRV is
     * hidden.
     */
    FragmentUserHomeBinding fragmentUserHomeBinding;
    /**
     * Holds the items of the current list; it is replaced on each load, so selection marks live on
     * the items of the latest answer.
     */
    ArrayList<NotificationData.Data> notifications = new ArrayList<>();
    /**
     * User id and login token parsed from the stored user_data JSON, refreshed on every load.
     */
    UserData.Data data;
    /**
     * Comma-separated ids built by removeSelected, e.g. "12,40"; reset before each build and after
     * a successful delete.
     */
    String selectedIds = "";



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated detached (attachToRoot false); the fragment manager attaches the returned root
        // view.
        fragmentUserHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_home, container, false);
        View v = fragmentUserHomeBinding.getRoot();
        ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.message), true);
        // init reaches the list views through the binding, so it must run after the binding is set
        // above.
        init();
        return v;
    }


    private void init() {

        // The shared layout also has a category list, which this screen does not use.
        fragmentUserHomeBinding.categoryRV.setVisibility(View.GONE);
        fragmentUserHomeBinding.jobsRV.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(baseActivity);
        fragmentUserHomeBinding.jobsRV.setLayoutManager(llm);
        // Loading starts whenever the view is created, so each recreation of the view fetches
        // again.
        getMessages();

    }

    private void getMessages() {
        // A new list: the shown adapter keeps its own until the answer replaces it.
        notifications = new ArrayList<>();
        data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        // Same request builder as the notifications screen, with "10" as the third argument where
        // that screen passes a list of values.
        new ServerRequest<NotificationData>(baseActivity, Consts.getNotificationData(data.id, data.login_token, "10"), true) {
            @Override
            public void onCompletion(Call<NotificationData> call, Response<NotificationData> res) {
                // Answers are checked in order: OK status binds the list, Forbidden logs out, then
                // the message text decides; a failed answer with no message sends the user to the
                // login screen.
                if (res.body().response == Consts.STTAUSOK) {

                    // The list reference is replaced here, so removeSelected reads isSelected
                    // from the same items the adapter was built with.
                    notifications = res.body().data;
                    MessagesAdapter adapter = new MessagesAdapter(notifications, baseActivity, MessagesFragment.this);
                    fragmentUserHomeBinding.jobsRV.setAdapter(adapter);
                    // The delete menu appears only after a successful load.
                    setHasOptionsMenu(true);
                } else if (res.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (res.body().mesg != null) {
                    // Only this exact text, ignoring case, counts as an expired session; any other
                    // message is just shown.
                    if (res.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        showToast(res.body().mesg);
                        baseActivity.logout();
                    } else {
                        // The list was replaced by an empty one at the start of the load, so this
                        // adapter shows an empty screen. Hiding the menu keeps delete out of reach
                        // while nothing is listed.
                        MessagesAdapter adapter = new MessagesAdapter(notifications, baseActivity, MessagesFragment.this);
                        fragmentUserHomeBinding.jobsRV.setAdapter(adapter);

                        showToast(res.body().mesg);
                        setHasOptionsMenu(false);
                    }
                } else {
                    baseActivity.gotoLoginActivity();
                }
            }
        };
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the single delete item whose id onOptionsItemSelected checks.
        inflater.inflate(R.menu.notification_delete_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.delte) {
            // Deletion waits for the user to confirm in the dialog.
            showdeleteDialog();
        }

        // The superclass result is returned whether or not the delete item was chosen.
        return super.onOptionsItemSelected(item);
    }


    private void showdeleteDialog() {

        // One listener serves both buttons and tells them apart by the which argument.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Yes runs removeSelected; No only closes the dialog.
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        removeSelected();

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setMessage("Are you sure?").setPositiveButton(R.string.yes, dialogClickListener)
                .setNegativeButton(R.string.no, dialogClickListener).show();

    }

    private void removeSelected() {
        // Cleared first because the loop appends with +=; a leftover value would resend ids from
        // an earlier attempt.
        selectedIds = "";
        for (int i = 0; i < notifications.size(); i++) {
            // Reads the flag on the same items the adapter shows, so only what the user marked
            // there is collected.
            if (notifications.get(i).Notification.isSelected) {

                selectedIds += notifications.get(i).Notification.id + ",";
            }
        }
        // With nothing marked the string stays empty and only a prompt is shown; any exception in
        // this block shows the same prompt and sends nothing.
        try {
            if (!selectedIds.equalsIgnoreCase("")) {
                // Drops the trailing comma: marked ids 12 and 40 build "12,40," and then become
                // "12,40".
                selectedIds = selectedIds.substring(0, selectedIds.lastIndexOf(","));
                removeNotifications(selectedIds);
            } else {
                showToast("Please select a message.");
            }

        } catch (Exception ex) {
            showToast("Please select a message.");
        }
    }

    private void removeNotifications(String id) {

        // Reads user_data afresh into a local rather than relying on the data field.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<ResponseData>(baseActivity, Consts.removeNotify(id, data.id, data.login_token), false) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> res) {
                if (res.body().response == Consts.STTAUSOK) {
                    // Cleared once the server confirms, so the sent ids are not kept.
                    selectedIds = "";
                    // Reloading replaces the list with the server's, so deleted items drop out and
                    // no item stays marked.
                    getMessages();
                    // The host kept from onCreate: the answer may come after the fragment left it.
                    ((MainUserActivity) baseActivity).getMessageCount();

                } else if (res.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (res.body().mesg != null) {
                    if (res.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        baseActivity.showToast(res.body().mesg);
                        baseActivity.logout();
                    } else {
                        baseActivity.showToast(res.body().mesg);
                    }
                } else {
                    baseActivity.gotoLoginActivity();
                }
            }
        };

    }


    /**
     * Asks the host for a fresh message count; baseActivity must be a MainUserActivity or the cast
     * throws ClassCastException.
     */
    public void updateCount() {
        ((MainUserActivity) baseActivity).getMessageCount();
    }
}
