/*
 * Builds and posts system notifications that open MainActivity when tapped. The constructor
 * registers one high-importance channel on Android O and later, so notify can be called right
 * after construction. getNotification picks a platform or compat builder by SDK level. getManager
 * lazily fetches the NotificationManager and caches it, and both channel creation and posting use
 * that shared instance.
 */
package com.example.lejiaxueche.app.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;

public class NotificationHelper extends ContextWrapper {

    /**
     * Cached on first use by getManager and null until then.
     */
    private NotificationManager mManager;
    private Context context;
    private static final String CHANNEL_ID = "pushChannel";
    private static final String CHANNEL_NAME = "push渠道";

    public NotificationHelper(Context base) {
        super(base);
        context = base;
        // 创建渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelID, String channelName, int importance) {
        // Creating a channel whose ID already exists does not fail, so building several helpers is
        // allowed.
        NotificationChannel channel = new NotificationChannel(channelID, channelName, importance);
        channel.setLightColor(Color.GRAY);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        getManager().createNotificationChannel(channel);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private Notification getNotification(String title, String content) {
        // Only the O branch sets a channel ID; on older releases the compat builder is used and
        // the notification has no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Notification.Builder(NotificationHelper.this)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setChannelId(CHANNEL_ID)
                    .setSmallIcon(getApplicationContext().getApplicationInfo().icon)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context,0,new Intent(context, MainActivity.class),0))
                    .build();
    }else {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context,0,new Intent(context, MainActivity.class),0))
                .build();
    }
    }

    public void notify(String title, String content) {
        // Casting the millisecond clock to int keeps its low 32 bits, so notifications posted in
        // different milliseconds get different IDs and each appears separately instead of
        // replacing the last.
        getManager().notify((int)System.currentTimeMillis(), getNotification(title, content));
    }


    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }
}
