/*
 * Shows a profile in one of two modes chosen by the isProfile argument. In edit mode the fields
 * are filled from the stored user_data JSON, a city spinner is built from the stored cityData
 * JSON, and the update button validates the fields and sends them with the chosen city id and any
 * new photo path. In view mode the fields are read only and the profile of userID is fetched from
 * the server. A new photo goes through a permission check, a cropping picker, then compression off
 * the main thread, after which it is shown as a circle and its path is kept for the next update.
 */
package com.ixtavan.skill.prodigy.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.activity.SpecialistMainActivity;
import com.ixtavan.skill.prodigy.data.CityData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentProfileBinding;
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

/**
 * Receives the spinner's selections, the result of the storage and camera permission request, and
 * the path of the picked image; all three feed the edit mode.
 */
public class ProfileFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, BaseActivity.PermCallback, ImageUtils.ImageSelectCallback {
    /**
     * True for the editable own profile, false for viewing another user's profile.
     */
    boolean isProfile;
    FragmentProfileBinding binding;
    /**
     * Used only in view mode, as the id of the profile to fetch.
     */
    String userID;
    /**
     * Parsed from stored user_data in both modes; gives the login token and, in edit mode, the id
     * and city sent with an update.
     */
    UserData.Data data;
    /**
     * The city id sent with an update: the user's own (set in setSpecailistData) until a spinner
     * entry other than the first is picked.
     */
    String cityID = "0";
    ArrayList<CityData.Data> datas = new ArrayList<>();
    ArrayList<String> cityName = new ArrayList<>();
    // City ids in the same order as cityName
    ArrayList<String> cityIds = new ArrayList<>();
    private File compressedImage;
    /**
     * Path of the last compressed photo, or null if none was picked; sent as is with each update.
     */
    String imagePath;
    public static ProfileFragment newInstance(boolean isProfile,String userID){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isProfile",isProfile);
        bundle.putString("userID",userID);
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(bundle);
        return  profileFragment;
    }

    /**
     * A null bundle leaves isProfile false and userID null, which selects view mode.
     */
    private void readBundle(Bundle bundle) {
        if(bundle!=null){
            isProfile = bundle.getBoolean("isProfile");
            userID = bundle.getString("userID");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        View view = binding.getRoot();
        // Must run before the activity layout call and init, both of which read isProfile.
        readBundle(getArguments());
        ((SpecialistMainActivity) getActivity()).setLayout(3, isProfile);
        init();
        return view;
    }

    private void init() {
        if(isProfile){
            binding.nameTV.setText(baseActivity.getString(R.string.first_name));
            binding.lastLL.setVisibility(View.VISIBLE);
            binding.aboutLL.setVisibility(View.VISIBLE);
            binding.lastVV.setVisibility(View.VISIBLE);
            binding.updateBT.setVisibility(View.VISIBLE);
            binding.cityTV.setOnItemSelectedListener(this);
            binding.cityTV.setTitle("Select City");
            setSpecailistData();
        }else {
            binding.nameTV.setText("Name");
            binding.lastLL.setVisibility(View.GONE);
            binding.aboutLL.setVisibility(View.GONE);
            binding.lastVV.setVisibility(View.GONE);
            binding.updateBT.setVisibility(View.GONE);
            binding.cityTVS.setVisibility(View.VISIBLE);
            binding.cityTV.setVisibility(View.GONE);
            getUserData();
        }
        // Both listeners are set in each mode; in view mode the update button is hidden.
        binding.updateBT.setOnClickListener(this);
        binding.selectIV.setOnClickListener(this);
    }

    private void getUserData() {
        data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        // Uses the signed-in user's token to fetch the profile of userID, not that of the
        // signed-in user.
        new ServerRequest<UserData>(baseActivity, Consts.getUser(
                userID,
                data.login_token), true) {
            @Override
            public void onCompletion(Call<UserData> call, Response<UserData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // View mode shows no last name field, so first and last names go together into
                    // the first name field.
                    binding.firstNameTV.setText(response.body().data.f_name+" "+response.body().data.l_name);
                    binding.phoneNumberTV.setText(response.body().data.phone);
                    binding.emailTV.setText(response.body().data.email);
                    binding.cityTVS.setText(response.body().data.city_name);
                    // Memory and disk caches are skipped so a changed photo under the same path
                    // shows its new content.
                    Glide.with(baseActivity).load("https://app.example/" + response.body().data.image).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).into(binding.userIV);
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg != null) {
                    // The expired-token text is matched ignoring case; both branches show the
                    // message, but only this one logs out.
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
        };
    }

    private void setSpecailistData() {
        data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        binding.firstNameTV.setEnabled(true);
        binding.lastNameTV.setEnabled(true);
        binding.phoneNumberTV.setEnabled(true);
        binding.cityTV.setClickable(true);
        binding.selectIV.setVisibility(View.VISIBLE);
        binding.firstNameTV.setText(data.f_name);
        binding.lastNameTV.setText(data.l_name);
        binding.phoneNumberTV.setText(data.phone);
        binding.emailTV.setText(data.email);
        // The specialist text is rendered as HTML in the about field.
        binding.aboutTV.setText(Html.fromHtml(data.specialist));
        Glide.with(baseActivity).load("https://app.example/" + data.image).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(binding.userIV);
        // The update sends the user's own city unless the spinner picks another.
        cityID = data.city_id;
        getCityDatas();
    }

    private void getCityDatas() {
        // Without stored cityData the spinner gets no adapter and cityID stays the user's own
        // city.
        if (baseActivity.store.getString("cityData") != null) {
            datas.clear();
            // Emptied first: the view is built again when the screen comes back.
            cityName.clear();
            cityIds.clear();
            datas = new Gson().fromJson(baseActivity.store.getString("cityData"), new TypeToken<ArrayList<CityData.Data>>() {
            }.getType());
            // The user's own city goes first so the spinner starts on it; cityName and cityIds are
            // filled in step so each spinner position maps to the matching id.
            if(data.city_name!=null){
                cityName.add(data.city_name);
                cityIds.add(data.city_id);
            }

            for (int i = 0; i < datas.size(); i++) {
                // Skips the user's own city so it is not listed twice. For example, with own city
                // id "5" and stored ids "3", "5", "7", cityIds becomes "5", "3", "7".
                if(!data.city_id.equalsIgnoreCase(datas.get(i).id)){
                    cityName.add(datas.get(i).name);
                    cityIds.add(datas.get(i).id);
                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(baseActivity, android.R.layout.simple_spinner_item, cityName);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.cityTV.setAdapter(arrayAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.selectIV:
                // When both permissions are already granted the picker opens at once; otherwise
                // permGranted opens it later under the same request code 123.
                if (baseActivity.checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 123, this))
                    new ImageUtils.ImageSelect.Builder(baseActivity, this, 123).crop().start();
                break;
            case R.id.updateBT:
                setValidation();
                break;
        }
    }

    /**
     * Checks first name, last name, then phone, stopping at the first empty one with a toast; the
     * email is not checked.
     */
    private void setValidation() {
        String firstName = binding.firstNameTV.getText().toString().trim();
        String lastName = binding.lastNameTV.getText().toString().trim();
        String email = binding.emailTV.getText().toString().trim();
        String phone = binding.phoneNumberTV.getText().toString().trim();
        if (firstName.isEmpty()) {
            showToast(getString(R.string.please_Enter_first_name));
        }
        else if (lastName.isEmpty()) {
            showToast(getString(R.string.please_enter_last_name));
        }
        else if (phone.isEmpty()) {
            showToast(getString(R.string.please_enter_phone_number));
        }
        else {
            sendToserver(firstName, lastName, email, phone);
        }
    }

    /**
     * cityID and imagePath are read at the moment of sending, so they carry the latest spinner
     * choice and the latest compressed photo.
     */
    private void sendToserver(String firstName, String lastname, String email, String phone) {
        new ServerRequest<UserData>(baseActivity, Consts.
                editProfile(data.login_token, firstName, lastname, email, phone, "android",
                        baseActivity.store.getString("device_token"), cityID, "1", "2",imagePath, data.id, "1"), true) {
            @Override
            public void onCompletion(Call<UserData> call, Response<UserData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    showToast(response.body().mesg);
                    // On success the returned user replaces the stored user_data, so the next time
                    // edit mode fills its fields it shows the saved values.
                    baseActivity.store.saveString("user_id", response.body().data.id);
                    baseActivity.store.saveString("login_as", response.body().data.login_as);
                    baseActivity.store.setBoolean("is_login", true);
                    String userJson = new Gson().toJson(response.body().data);
                    baseActivity.store.saveString("user_data", userJson);
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg != null) {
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
        };
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Index 0 is the user's own city (cityIds.get(0)), so every position sets the city shown.
        cityID = cityIds.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void permGranted(int requestCode) {
        if (requestCode == 123) {
            new ImageUtils.ImageSelect.Builder(baseActivity, this, 123).crop().start();
        }
    }

    @Override
    public void permDenied(int requestCode) {

    }

    @Override
    public void onImageSelected(String path, int requestCode) {
        // Only paths from the picker started with code 123 are handled.
        if (requestCode == 123) {
            File file = new File(path);
            // Compression runs on the io scheduler, and the result arrives on the main thread
            // because it updates views. On error the trace is printed and imagePath keeps its
            // earlier value.
            new Compressor(baseActivity)
                    .compressToFileAsFlowable(file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            // compressedImage is what setCompressedImage loads; imagePath is its
                            // string form for the next update.
                            compressedImage = file;
                            imagePath = String.valueOf(file);
                            setCompressedImage();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Loads the compressed file as a center-cropped bitmap, with the user drawable as placeholder
     * and on error, and shows it through a circular drawable instead of the plain bitmap.
     */
    private void setCompressedImage() {
        Glide.with(baseActivity)
                .load("" + compressedImage.getAbsolutePath())
                .asBitmap()
                .error(R.drawable.user)
                .placeholder(R.drawable.user)
                .centerCrop()

                .into(new BitmapImageViewTarget(binding.userIV) {
                    @Override
                    protected void setResource(Bitmap res) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(baseActivity.getResources(), res);
                        circularBitmapDrawable.setCircular(true);
                        binding.userIV.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
