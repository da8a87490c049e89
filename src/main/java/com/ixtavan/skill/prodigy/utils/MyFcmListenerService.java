/*
 * Receives push messages and turns each one into a system notification, but only when the stored
 * login and notification flags are both true. onMessageReceived copies the payload's message and
 * type into a Bundle; for users logged in as 2 it also sends a local my-event broadcast.
 * createNotification then builds the notification, picks the screen a tap opens from the same
 * LOGINAS preference, and posts it under a random id. Both methods share the PrefStore and builder
 * held in fields.
 */
package com.ixtavan.skill.prodigy.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.activity.SpecialistMainActivity;

import java.util.Map;
import java.util.Random;

@SuppressWarnings("all")
public class MyFcmListenerService extends FirebaseMessagingService {
    String GROUP_KEY_WORK_EMAIL = "com.ixtavan.gallery.bazar.WORK_EMAIL";
    /**
     * Channel id for Android 8 and later; recreating an existing channel with the same id keeps
     * its first light and vibration settings.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";

    private PrefStore prefStore;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    int count = 0;

    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    private static final String TAG = "FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A fresh PrefStore on each message; createNotification reads it, so it must run after
        // this line.
        prefStore = new PrefStore(this);
         Log.e("nksd","Notification: "+message);
        Map<String, String> data = message.getData();
         Log.e("nksd","Notification: "+data);
        Bundle bundle = new Bundle();
        // A key the payload lacks stays null: no text, or no type for the screen a tap opens.
        bundle.putString("message", data.get("message"));
        bundle.putString("type", data.get("type"));
        // Stores the saved count plus one in the extras, so a saved 4 gives 5.
        bundle.putInt(Consts.NOTIFICATIONID, prefStore.getInt(Consts.NOTIFICATIONID)+1);
        if (prefStore.getBoolean(Consts.ISLOGIN)&&prefStore.getBoolean(Consts.IS_NOTIFICATION_ON)){
            // Users logged in as 2 also get an in-process my-event broadcast before the
            // notification is posted.
            if (prefStore.getString(Consts.LOGINAS).equalsIgnoreCase("2")) {
                Intent intent = new Intent("my-event");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            createNotification(this, bundle);

        }

    }

    /**
     * Builds and posts one notification from the bundle's message. The tap opens MainUserActivity
     * or SpecialistMainActivity, carrying the bundle as extras.
     */
    public void createNotification(Context mContext, Bundle bundle) {


        // A fallback tap target with request code 0; it is replaced below whenever LOGINAS is set.
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, new Intent(mContext, MainUserActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setSmallIcon(R.mipmap.lunaher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.lunaher));
        mBuilder.setColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        // This setSmallIcon overrides the launcher icon set above. Auto-cancel is off, so the
        // notification stays after a tap.
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_small_logo)
                .setContentText(bundle.getString("message"))
                .setAutoCancel(false)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pIntent);

        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // Replaces the sound set on the builder above; the last setSound call wins.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(soundUri);

        // to set the vibration mode
        long[] vibrate = new long[]{1000, 1000};
        // The pattern waits 1000 ms, then vibrates for 1000 ms.
        mBuilder.setVibrate(vibrate);

        Random random = new Random();
        // nextInt(8999) gives 0 to 8998, so ids fall between 1000 and 9998, and two notifications
        // can rarely share one.
        int notificationId = random.nextInt(9999 - 1000) + 1000;
        if (prefStore.getString(Consts.LOGINAS) != null) {
            Intent intent;
            // The text 2 in any case opens the user screen; any other value opens the specialist
            // screen.
            if (prefStore.getString(Consts.LOGINAS).equalsIgnoreCase("2")) {
                intent = new Intent(mContext, MainUserActivity.class);
            } else {
                intent = new Intent(mContext, SpecialistMainActivity.class);
            }
            intent.putExtra("type", bundle.getString("type"));
            intent.putExtra("push", "yes");
            // Adds the message, type and NOTIFICATIONID from the bundle; its type equals the one
            // just put.
            intent.putExtras(bundle);
            // Using the notification id as request code keeps each notification's extras apart
            // under FLAG_UPDATE_CURRENT.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, mBuilder.build());

    }

}
