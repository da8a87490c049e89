package com.ixtavan.skill.prodigy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.data.CityData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ImageUtils;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.TinyDB;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of every screen: the store, the progress dialog, toasts, the shared player, recorder and
 * countdown of the recording screens, permission requests, navigation between the main screens,
 * logout and the start-up step (initFCM).
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Answer of checkPermissions when it had to ask.
     */
    public interface PermCallback {
        void permGranted(int requestCode);

        void permDenied(int requestCode);
    }

    /**
     * Dates the server sends, e.g. "2019-03-05 14:07:00".
     */
    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final String TAG = "SkillProdigy";

    public Context mContext;
    public TinyDB store;
    /**
     * The progress dialog; shown by startProgressDialog and ServerRequest.
     */
    public Dialog dialog;
    public MediaPlayer mediaPlayer;
    public MediaRecorder recorder;
    /**
     * The video recorder of RecordingFragment.
     */
    public MediaRecorder mMediaRecorder;
    public CountDownTimer yourCountDownTimer;
    /**
     * Index of the selected home category, kept while the activity lives.
     */
    public int category = 0;
    private PermCallback permCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        store = new TinyDB(this);
        super.onCreate(savedInstanceState);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(this));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {

    }

    public void startProgressDialog() {
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void stopProgressDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    public void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Stops and drops the recorder, if one is recording.
     */
    public void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any data was recorded.
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }

    /**
     * True when every permission is held. Otherwise it asks for the missing ones, returns false
     * and answers through permCallback with requestCode.
     */
    public boolean checkPermissions(String[] permissions, int requestCode, PermCallback permCallback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        this.permCallback = permCallback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permCallback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        PermCallback callback = permCallback;
        permCallback = null;
        if (granted) {
            callback.permGranted(requestCode);
        } else {
            callback.permDenied(requestCode);
        }
    }

    /**
     * Camera and gallery results go to ImageUtils.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageUtils.onActivityResult(requestCode, resultCode, data);
    }

    public static boolean emailValidator(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * At least 6 characters.
     */
    public static boolean isValidPassword(String password) {
        return password.length() >= 6;
    }

    /**
     * "2019-03-05 14:07:00" gives "05 Mar 2019"; text that is no server date comes back as is.
     */
    public String parseDate(String date) {
        return reformat(date, "dd MMM yyyy");
    }

    /**
     * "2019-03-05 14:07:00" gives "02:07 PM"; text that is no server date comes back as is.
     */
    public String parseTime(String date) {
        return reformat(date, "hh:mm a");
    }

    private String reformat(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Whole days from a server date until now; 0 when the date can't be read.
     */
    public int getCountOfDays(String date) {
        try {
            Date parsed = new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(date);
            return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - parsed.getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A rating with at most one decimal: 4.0 gives "4", 3.25 gives "3.2".
     */
    public String formatValue(double value) {
        return new DecimalFormat("0.#").format(value);
    }

    public void gotoIntroActivity() {
        startClearingTask(IntroActivity.class);
    }

    public void gotoLoginActivity() {
        startClearingTask(LoginActivity.class);
    }

    public void gotoForgotActivity() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    public void gotoSignupActivity() {
        startActivity(new Intent(this, SignupActivity.class));
    }

    /**
     * The user's main screen.
     */
    public void gotoMainActivity() {
        startClearingTask(MainUserActivity.class);
    }

    /**
     * The specialist's main screen.
     */
    public void gotoMainSpeActivity() {
        startClearingTask(SpecialistMainActivity.class);
    }

    /**
     * Opens the screen as the only one of the task, so back leaves the app from it.
     */
    private void startClearingTask(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Tells the server, then clears the session and opens login. The session is cleared even
     * when the server can't be reached.
     */
    public void logout() {
        new ServerRequest<ResponseData>(mContext, Consts.logout(store.getString(Consts.USERID)), true) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                store.clear();
                gotoLoginActivity();
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                store.clear();
                gotoLoginActivity();
            }
        };
    }

    /**
     * Start-up step after the splash (signed in) or the intro: keeps the push token when one can
     * be had, caches the city list under "cityData", then opens the main screen of the stored role
     * when signed in, else login. A failed city call still goes on.
     */
    public void initFCM() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    store.saveString(Consts.DEVICE_TOKEN, task.getResult());
                }
            });
        } catch (RuntimeException e) {
            // No Firebase app here (no Google services): the app goes on without a push token.
            log("No push token: " + e.getMessage());
        }
        new ServerRequest<CityData>(mContext, Consts.getCityData(), true) {
            @Override
            public void onCompletion(Call<CityData> call, Response<CityData> response) {
                if (response.body() != null && response.body().data != null) {
                    store.saveString(Consts.CITYDATA, new Gson().toJson(response.body().data));
                }
                openStartScreen();
            }

            @Override
            public void onFailure(Call<CityData> call, Throwable t) {
                super.onFailure(call, t);
                openStartScreen();
            }
        };
    }

    private void openStartScreen() {
        if (store.getBoolean(Consts.ISLOGIN)) {
            if ("2".equalsIgnoreCase(store.getString(Consts.LOGINAS))) {
                gotoMainActivity();
            } else {
                gotoMainSpeActivity();
            }
        } else {
            gotoLoginActivity();
        }
    }
}
