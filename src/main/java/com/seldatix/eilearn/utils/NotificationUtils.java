/*
 * Posts and cancels progress notifications through static methods that share one
 * NotificationManager, fetched lazily. showNotification builds through getNotificationBuilder,
 * which on Android O and later first registers the channel named by channelId. It then sets the
 * progress and posts under manageId; posting again with the same manageId replaces the existing
 * notification, which is how progress updates reach the user.
 */
package com.seldatix.eilearn.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.seldatix.eilearn.MApplication;
import com.seldatix.eilearn.R;

public class NotificationUtils {

    /**
     * Fetched from the application context on first use and reused by every later call.
     */
    private static NotificationManager manager;


    //获取NotificationManager
    private static NotificationManager getManager() {

        if (manager == null) {
            manager = (NotificationManager) MApplication.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }


    private static Notification.Builder getNotificationBuilder(String title, String text, String channelId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel's user-visible name is the package name. Creating a channel that already
            // exists does not reset its settings, so the options below take effect only the first
            // time a given channelId is created.
            NotificationChannel channel = new NotificationChannel(channelId,
                    MApplication.getInstance().getPackageName(),
                    NotificationManager.IMPORTANCE_DEFAULT);

            //开启呼吸灯
            channel.enableLights(true);
            //呼吸灯颜色
            channel.setLightColor(Color.RED);
            //是否允许震动
            channel.enableVibration(true);
            // A null sound makes the channel silent while lights and vibration stay on.
            channel.setSound(null, null);
            //设置可绕过  请勿打扰模式
            channel.setBypassDnd(true);
            // 设置是否应在锁定屏幕上显示此频道的通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            //设置震动频率
            channel.setVibrationPattern(new long[]{100, 100, 200});
            getManager().createNotificationChannel(channel);
        }

        Notification.Builder builder = new Notification.Builder(MApplication.getInstance())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.mipmap.icon_logo);
        // Channels, and the builder's setter for them, exist from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }

        return builder;
    }

    //显示通知
    public static void showNotification(String title, String text,
                                        int manageId, String channelId, int progress,int maxProgress) {

        Notification.Builder builder = getNotificationBuilder(title, text, channelId);
        //更新时只提醒一次
        builder.setOnlyAlertOnce(true);
        //设置通知默认值
        builder.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE);
        // Determinate bar: for example, maxProgress 200 with progress 50 shows a quarter filled.
        builder.setProgress(maxProgress, progress, false);
        builder.setWhen(System.currentTimeMillis());
        getManager().notify(manageId, builder.build());
    }

    //取消通知
    public static void cancelNotification(int manageId) {
        getManager().cancel(manageId);
    }

}
