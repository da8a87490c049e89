/*
 * Lists the user's notifications in the shared home layout and deletes the marked ones, in the
 * same flow as the message screen. init prepares the list and calls getNotifications, which sends
 * the stored user id and token and binds the returned list to a NotificationsAdapter built with
 * this fragment. Only a successful load turns on the delete menu; choosing it asks for
 * confirmation, removeSelected joins the ids of flagged items, and removeNotifications sends them,
 * then reloads and calls updateCount so the host refreshes its notification count. The host must
 * be MainUserActivity, since both the toolbar and the count are reached by casting it.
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
import com.ixtavan.skill.prodigy.adapter.user.NotificationsAdapter;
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

public class NotificationFragment extends BaseFragment {
    /**
     * Only jobsRV from this binding is used; categoryRV is hidden in init.
     */
    FragmentUserHomeBinding fragmentUserHomeBinding;
    /**
     * Current list; each load swaps in a new object, first empty and then the server's data on
     * success.
     */
    ArrayList<NotificationData.Data> notifications = new ArrayList<>();
    /**
     * Parsed from stored user_data on every load; supplies the id and login token.
     */
    UserData.Data data;
    /**
     * Joined ids of marked items, e.g. "3,7".
     */
    String selectedIds = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentUserHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_home, container, false);
        View v = fragmentUserHomeBinding.getRoot();
        ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.notifications), true);
        init();
        return v;
    }


    private void init() {

        fragmentUserHomeBinding.categoryRV.setVisibility(View.GONE);
        fragmentUserHomeBinding.jobsRV.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(baseActivity);
        fragmentUserHomeBinding.jobsRV.setLayoutManager(llm);
        // A fetch starts on every view creation.
        getNotifications();

    }

    private void getNotifications() {
        // A new list: the shown adapter keeps its own until the answer replaces it.
        notifications = new ArrayList<>();
        data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        // The third argument here is the list "1,2,3,4,5,6,7,8", where the message screen passes
        // "10".
        new ServerRequest<NotificationData>(baseActivity, Consts.getNotificationData(data.id, data.login_token, "1,2,3,4,5,6,7,8"), true) {
            @Override
            public void onCompletion(Call<NotificationData> call, Response<NotificationData> res) {
                // Checks run in order: OK status, Forbidden, the expired-session text, any other
                // text, and finally no text at all, which opens the login screen.
                if (res.body().response == Consts.STTAUSOK) {

                    // The adapter receives this same list, so the selection flags set on its items
                    // are the ones removeSelected reads.
                    notifications = res.body().data;
                    NotificationsAdapter adapter = new NotificationsAdapter(notifications, baseActivity, NotificationFragment.this);
                    fragmentUserHomeBinding.jobsRV.setAdapter(adapter);
                    // Enables the menu so delete is offered once items are shown.
                    setHasOptionsMenu(true);
                } else if (res.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (res.body().mesg != null) {
                    if (res.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        showToast(res.body().mesg);
                        // For an expired session the message is shown before logging out.
                        baseActivity.logout();
                    } else {
                        showToast(res.body().mesg);
                        // Binds the empty list made at the start of the load, clearing any items
                        // shown before; the menu is then hidden.
                        NotificationsAdapter adapter = new NotificationsAdapter(notifications, baseActivity, NotificationFragment.this);
                        fragmentUserHomeBinding.jobsRV.setAdapter(adapter);

                        setHasOptionsMenu(false);
                    }
                } else {
                    baseActivity.gotoLoginActivity();
                }
            }
        };
    }


    public void updateCount() {
        // The host kept from onCreate: a delete's answer may come after the fragment left it.
        ((MainUserActivity) baseActivity).getNotificationCount();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.notification_delete_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The item id is used as declared in the menu resource.
        if (id == R.id.delte) {
            showdeleteDialog();
        }

        // The superclass result is returned either way.
        return super.onOptionsItemSelected(item);
    }


    private void showdeleteDialog() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Yes starts removeSelected; No just dismisses the dialog.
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

        // The builder is bound to the host activity; show() builds and displays the dialog in one
        // step.
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setMessage("Are you sure?").setPositiveButton(R.string.yes, dialogClickListener)
                .setNegativeButton(R.string.no, dialogClickListener).show();

    }

    private void removeSelected() {
        // Reset because ids are appended; otherwise a previous attempt's ids would be sent again.
        selectedIds = "";
        for (int i = 0; i < notifications.size(); i++) {
            if (notifications.get(i).Notification.isSelected) {

                selectedIds += notifications.get(i).Notification.id + ",";
            }
        }
        // An empty selection shows a prompt and sends nothing; any exception inside ends in the
        // same prompt.
        try {
            if (!selectedIds.equalsIgnoreCase("")) {
                // Strips the final comma: marked ids 3 and 7 build "3,7," and become "3,7".
                selectedIds = selectedIds.substring(0, selectedIds.lastIndexOf(","));
                removeNotifications(selectedIds);
            } else {
                showToast("Please select a notification.");
            }

        } catch (Exception ex) {
            showToast("Please select a notification.");
        }
    }

    private void removeNotifications(String id) {

        // User data is re-read into a local variable rather than taken from the field.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<ResponseData>(baseActivity, Consts.removeNotify(id, data.id, data.login_token), false) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> res) {
                if (res.body().response == Consts.STTAUSOK) {
                    // Cleared once the server confirms the delete.
                    selectedIds = "";
                    // Reloading drops the deleted items and brings back fresh, unmarked ones.
                    getNotifications();
                    // Refreshes the host's count after the delete.
                    updateCount();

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
}
