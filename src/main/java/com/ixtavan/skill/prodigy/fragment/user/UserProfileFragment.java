/*
 * Shows and edits the signed-in user's profile: name, email, phone, city and photo. On creation,
 * the fragment fills the fields from the stored user record and builds the city spinner from a
 * cached city list, with the user's own city first. Tapping the photo asks for storage and camera
 * permission, then starts a cropping image picker. The chosen picture is compressed off the main
 * thread, and its path is kept for the next update. Pressing update validates the fields and sends
 * them with the city id and image path. A successful reply is saved back to the store and also
 * refreshes the photo and name in MainUserActivity. Request code 123 ties together the permission
 * check, the picker and its result.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.data.CityData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentUserProfileBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ImageUtils;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class UserProfileFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, BaseActivity.PermCallback, ImageUtils.ImageSelectCallback {
    FragmentUserProfileBinding binding;
    /**
     * Replaced by the stored user's city id in setProfileData, then by each spinner selection;
     * this is the id sent on update.
     */
    String cityID = "0";
    /**
     * Cached city records, parsed from the store; their order differs from cityName because the
     * user's city is moved to the front.
     */
    ArrayList<CityData.Data> datas = new ArrayList<>();
    ArrayList<String> cityName = new ArrayList<>();
    UserData.Data data;
    /**
     * Set together with imagePath when compression succeeds; the success handler reads it only
     * when imagePath is not null.
     */
    private File compressedImage;
    /**
     * Stays null until a photo has been compressed, so an update without a new photo sends null
     * here.
     */
    String imagePath;

    public UserProfileFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false);
        View mView = binding.getRoot();
        ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.profile_settings), true);
        init();
        return mView;
    }

    private void init() {
        binding.selectIV.setOnClickListener(this);
        binding.updateBT.setOnClickListener(this);
        binding.citySP.setOnItemSelectedListener(this);
        binding.citySP.setTitle("Select City");
        // setProfileData also loads the city list, so the spinner is filled only after data is
        // parsed.
        setProfileData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectIV:
                // When the permissions are already granted, the picker starts here; otherwise
                // permGranted starts the same picker for request code 123.
                if (baseActivity.checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 123, this)) {
                    new ImageUtils.ImageSelect.Builder(baseActivity, this, 123)
                            .crop()
                            .start();
                }
                break;

            case R.id.updateBT:
                setValidation();
                break;

        }
    }

    /**
     * Email is read but not checked. The first, last name and phone fields are tested in that
     * order, and only the first empty one is reported.
     */
    private void setValidation() {
        String firstName = binding.firstNameET.getText().toString().trim();
        String lastname = binding.lastNameET.getText().toString().trim();
        String email = binding.emailET.getText().toString().trim();
        String phone = binding.phoneET.getText().toString().trim();
        if (firstName.isEmpty()) {
            showToast(getString(R.string.please_Enter_first_name));
        } else if (lastname.isEmpty()) {
            showToast(getString(R.string.please_enter_last_name));
        } else if (phone.isEmpty()) {
            showToast(getString(R.string.please_enter_phone_number));
        } else {
            sendToserver(firstName, lastname, email, phone);
        }
    }

    private void sendToserver(String firstName, String lastname, String email, String phone) {
        // Sends the entered fields with the device token from the store, the current cityID and
        // imagePath, and the stored user's id, token and read_not value.
        new ServerRequest<UserData>(baseActivity,
                Consts.editProfile(data.login_token, firstName, lastname, email, phone, "android",
                        baseActivity.store.getString("device_token"),
                        cityID, "1", "2", imagePath, data.id, data.read_not), true) {
            @Override
            public void onCompletion(Call<UserData> call, Response<UserData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    showToast(response.body().mesg);
                    // The returned user replaces the stored id, role, login flag and user_data
                    // JSON, so later screens and the next profile load read the updated values.
                    baseActivity.store.saveString("user_id", response.body().data.id);
                    baseActivity.store.saveString("login_as", response.body().data.login_as);
                    baseActivity.store.setBoolean("is_login", true);
                    String user_data = new Gson().toJson(response.body().data);
                    baseActivity.store.saveString("user_data", user_data);
                    // The drawer photo is decoded from the local compressed file, not downloaded,
                    // and only when a new photo was picked during this visit.
                    if (imagePath != null) {
                        ((MainUserActivity) getActivity()).userIV.setImageBitmap(BitmapFactory.decodeFile(compressedImage.getAbsolutePath()));
                    }
                    ((MainUserActivity) getActivity()).nameTV.setText(response.body().data.f_name + " " + response.body().data.l_name);

                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else {
                    if (response.body().mesg != null) {
                        if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                            showToast(response.body().mesg);
                            baseActivity.logout();
                        } else {
                            showToast(response.body().mesg);
                        }
                    } else {
                        baseActivity.gotoLoginActivity();
                    }
                }
            }
        };
    }

    private void setProfileData() {
        // The user record must be parsed here before getCityDatas runs, because that method reads
        // the user's city id and city name.
        data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        binding.firstNameET.setText(data.f_name);
        binding.lastNameET.setText(data.l_name);
        binding.emailET.setText(data.email);
        binding.phoneET.setText(data.phone);
        // The stored image name is appended to the media host and drawn as a circle, with the
        // default user drawable shown while loading and on error.
        Glide.with(baseActivity).load("https://media-host.example/" + data.image).asBitmap().error(R.drawable.user).placeholder(R.drawable.user).centerCrop().into(new BitmapImageViewTarget(binding.userIV) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(baseActivity.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                binding.userIV.setImageDrawable(circularBitmapDrawable);
            }
        });
        // Starting from the user's own city means that an update without touching the spinner
        // keeps the current city.
        cityID = data.city_id;
        getCityDatas();
    }

    private void getCityDatas() {
        // Without a cached "cityData" entry, the spinner gets no adapter and cityID stays the
        // user's own city.
        if (baseActivity.store.getString("cityData") != null) {
            datas.clear();
            // Emptied first: the view is built again when the screen comes back.
            cityName.clear();
            // datas now refers to a newly parsed list; the clear above only emptied the earlier
            // list object.
            datas = new Gson().fromJson(baseActivity.store.getString("cityData"), new TypeToken<ArrayList<CityData.Data>>() {
            }.getType());
            // The user's city goes first, and the loop skips its id, so it appears only once. For
            // example, with the user in id 5 "X" and cache [3 "A", 5 "X", 7 "B"], the names become
            // [X, A, B].
            cityName.add(data.city_name);
            for (int i = 0; i < datas.size(); i++) {
                if (!data.city_id.equalsIgnoreCase(datas.get(i).id)) {
                    cityName.add(datas.get(i).name);
                }

            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(baseActivity, android.R.layout.simple_spinner_item, cityName);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.citySP.setAdapter(arrayAdapter);
        }
    }

    @Override
    public void permGranted(int requestCode) {
        // Only the picker's own request code is handled; other grants are ignored.
        if (requestCode == 123) {
            new ImageUtils.ImageSelect.Builder(baseActivity, this, 123)
                    .crop()
                    .start();
        }
    }

    @Override
    public void permDenied(int requestCode) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the user's own city (cityName.get(0)) and the others skip it, so every
        // position is matched to datas by name: the city sent is the one shown.
        for (CityData.Data city : datas) if (city.name.equals(cityName.get(i))) cityID = city.id;

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onImageSelected(final String path, int requestCode) {
        if (requestCode == 123) {
            final File actualImage = new File(path);
            // Compression runs on an IO thread, and its result arrives on the main thread, so
            // accept can update views and fields directly.
            new Compressor(baseActivity)
                    .compressToFileAsFlowable(actualImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File compressedImages) {
                            compressedImage = compressedImages;
                            // String.valueOf on a File gives its path, and that path is what
                            // sendToserver uploads.
                            imagePath = String.valueOf(compressedImages);
                            setCompressedImage();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // On failure, any earlier photo stays in compressedImage and imagePath
                            // and will still be sent.
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Draws the compressed file as a circle in the same way as the server photo in setProfileData,
     * so the preview matches what will be sent.
     */
    private void setCompressedImage() {
        Glide.with(baseActivity).load(compressedImage.getAbsolutePath()).asBitmap().error(R.drawable.user).placeholder(R.drawable.user).centerCrop().into(new BitmapImageViewTarget(binding.userIV) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(baseActivity.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                binding.userIV.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

}
