/*
 * Shows the signed-in user's profile and the list of items that user has posted. It first parses
 * the stored user JSON into `data`, then starts a server request for the user's own items and,
 * without waiting for it, fills the name, email, location and a circular avatar. When the request
 * completes, its callback either fills the list or sends the user to logout or login. The options
 * menu adds two icon-and-text entries that open the profile settings or change-password screens.
 * Pausing the screen stops the shared media player.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.ixtavan.skill.prodigy.adapter.user.UserOwnJobAdadpter;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.data.UserOwnCommentData;
import com.ixtavan.skill.prodigy.databinding.FragmentViewUserProfileBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class UserViewProfileFragment extends BaseFragment {

    /**
     * Inflated in onCreateView before init runs, and still read later by the asynchronous request
     * callback.
     */
    FragmentViewUserProfileBinding binding;
    /**
     * Filled from the stored "user_data" JSON in init; both the request and setProfileData read
     * it, so it must be parsed before either runs.
     */
    UserData.Data data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_user_profile, container, false);
        View v = binding.getRoot();
        // Without this call onCreateOptionsMenu is never invoked, so the two menu entries would
        // not appear.
        setHasOptionsMenu(true);
        ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.profile), true);
        // Runs after inflation because init touches binding.jobRV and the text views.
        init();

        return v;

    }


    private void init() {
        data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        binding.jobRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        binding.jobRV.setLayoutManager(layoutManager);
        binding.jobRV.setNestedScrollingEnabled(false);

        // The request is asynchronous, so the list adapter is attached only later in onCompletion,
        // while setProfileData below fills the header at once.
        getUserOwnComments();


        setProfileData();

    }

    private void getUserOwnComments() {
        // The URL is built from the user's id and login token; the ServerRequest subclass reports
        // the result through onCompletion.
        new ServerRequest<UserOwnCommentData>(baseActivity, Consts.getOwnData(data.id, data.login_token), true) {

            @Override
            public void onCompletion(Call<UserOwnCommentData> call, Response<UserOwnCommentData> response) {
                // An OK code shows the list and Forbidden logs out. Otherwise, a message equal to
                // the expired-token text logs out with a toast, any other message shows a generic
                // toast, and no message at all opens the login screen.
                if (response.body().response == Consts.STTAUSOK) {
                    UserOwnJobAdadpter adapter = new UserOwnJobAdadpter(response.body().data, baseActivity);
                    binding.jobRV.setAdapter(adapter);
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg != null) {
                    // This is an exact, case-insensitive text match, so any change in the server's
                    // wording falls through to the generic toast instead of logging out.
                    if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        showToast(response.body().mesg);
                        baseActivity.logout();
                    } else {
                        showToast("You have not posted any answers");
                    }

                } else {
                    baseActivity.gotoLoginActivity();

                }


            }

        };


    }

    private void setProfileData() {
        // For example, f_name "A" and l_name "B" give "A B"; a null part is printed as "null" by
        // string concatenation.
        binding.nameTV.setText(data.f_name + " " + data.l_name);
        binding.emailTV.setText(data.email);
        binding.locationTV.setText(data.city_name + ",India");


        // The image is loaded as a center-cropped bitmap, and setResource is overridden so the
        // view gets a rounded drawable instead of the plain bitmap.
        Glide.with(baseActivity)
                .load("https://images.example/" + data.image)
                .asBitmap().centerCrop().into(new BitmapImageViewTarget(binding.userIV) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(baseActivity.getResources(), resource);
                // setCircular crops the drawable to a circle using half of its smaller side as the
                // radius.
                circularBitmapDrawable.setCircular(true);
                binding.userIV.setImageDrawable(circularBitmapDrawable);
            }
        });


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item ids 1 and 2 are the values onOptionsItemSelected switches on, so they must stay in
        // step.
        menu.add(0, 1, 1, menuIconWithText(getResources().getDrawable(R.drawable.ic_profile), getResources().getString(R.string.profile_settings))); // groupId, itemId, order, title
        menu.add(0, 2, 2, menuIconWithText(getResources().getDrawable(R.drawable.ic_change), getResources().getString(R.string.change_password))); // groupId, itemId, order, title
    }

    private CharSequence menuIconWithText(Drawable r, String title) {

        // An ImageSpan draws a drawable within its bounds, so without this call the icon would
        // have zero size.
        r.setBounds(0, 0, r.getIntrinsicWidth(), r.getIntrinsicHeight());
        // The first of the four spaces is replaced by the icon through the span on index 0 to 1;
        // the other three separate the icon from the title.
        SpannableString sb = new SpannableString("    " + title);
        ImageSpan imageSpan = new ImageSpan(r, ImageSpan.ALIGN_BOTTOM);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both known ids replace the current screen in R.id.container. Every case, including
        // unknown ids, still returns the superclass result.
        switch (item.getItemId()) {
            case 1:
                Utils.goToFragment(baseActivity, new UserProfileFragment(), R.id.container);
                break;
            case 2:
                Utils.goToFragment(baseActivity, new ChangePasswordFragment(), R.id.container);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // mediaPlayer is shared static state, so leaving this screen stops playback started
        // anywhere; stop is called only while it is playing. The stopped player is dropped, which
        // ends the rows' progress loop.
        if (Consts.mediaPlayer != null) {
            if (Consts.mediaPlayer.isPlaying()) {
                Consts.mediaPlayer.stop();
                Consts.mediaPlayer.release();
                Consts.mediaPlayer = null;
            }
        }

    }
}
