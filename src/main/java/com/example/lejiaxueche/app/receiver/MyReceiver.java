/*
 * Receives JPush broadcasts and dispatches on the intent action. Only a received notification
 * leads to work: its title, alert text and extras are read from the bundle and logged. When the
 * title is non-empty, a local notification is posted that opens SettingActivity. The
 * NotificationManager is fetched once, on the first broadcast, and kept in a field that sendPush
 * relies on.
 */
package com.example.lejiaxueche.app.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.StringUtils;
import com.example.lejiaxueche.mvp.ui.activity.SettingActivity;
import com.yuyh.library.imgsel.utils.LogUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Set only in onReceive, so sendPush must not be called on a receiver whose onReceive has not
     * run yet.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Each action is compared against the SDK constants in turn; actions with empty branches
        // are accepted and ignored.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            openPushShop(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            //连接状态
        }
    }

    /**
     * 推送到达
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String mTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String mMessage = bundle.getString(JPushInterface.EXTRA_ALERT);
        String mExtras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtils.i("JPush:title==>" + mTitle);
        LogUtils.i("JPush:message==>" + mMessage);
        LogUtils.i("JPush:extras==>" + mExtras);
        // Posting depends only on StringUtils.isNotEmpty accepting the title; a missing alert text
        // still yields a notification, just without body text.
        if (StringUtils.isNotEmpty(mTitle)) {
                sendPush(context, mTitle, mMessage);
        }
    }

    //推送消息通知
    public void sendPush(Context context, String title, String message) {
        String channelId = "push";  //自定义的
        String channelName = "name";
        // NEW_TASK lets the tap start SettingActivity from the receiver's non-activity context,
        // and FLAG_UPDATE_CURRENT makes the single request-code-0 PendingIntent carry this latest
        // intent.
        Intent intent = new Intent(context, SettingActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created again on every push; the platform accepts repeated creation
            // with the same ID.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.canBypassDnd();
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.shouldShowLights();
            // -1 is Notification.VISIBILITY_SECRET, which keeps this channel's notifications off
            // the lock screen.
            notificationChannel.setLockscreenVisibility(-1);
            notificationChannel.enableVibration(true);
            // The pattern alternates off and on times in milliseconds: wait 100, vibrate 100, wait
            // 200.
            notificationChannel.setVibrationPattern(new long[]{100, 100, 200});
            notificationChannel.getAudioAttributes();
            notificationChannel.getGroup();
            notificationChannel.setBypassDnd(true);
            notificationChannel.setDescription("description");
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(true);
            nm.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(context, channelId)
                    .setContentTitle(title)   //通知栏标题
                    .setContentText(message) //通知栏内容
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis()) //通知生成时间
                    .setSmallIcon(R.mipmap.ic_launcher) //通知小图标
                    .setAutoCancel(true)    //设置可以清除
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title)   //通知栏标题
                    .setContentText(message) //通知栏内容
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis()) //通知生成时间
                    .setSmallIcon(R.mipmap.ic_launcher) //通知小图标
                    .setAutoCancel(true)    //设置可以清除
                    .setContentIntent(pendingIntent)
                    .build();
        }
            // The fixed ID 1 means each new push replaces the one still shown instead of stacking
            // beside it.
            nm.notify(1, notification);  //显示通知
    }

    private void openPushShop(Context context, Bundle bundle) {
    }
}
