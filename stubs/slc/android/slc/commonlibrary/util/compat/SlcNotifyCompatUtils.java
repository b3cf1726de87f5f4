// Stand-in for the android.slc MVVM framework: the app's default notification channel.
package android.slc.commonlibrary.util.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

public final class SlcNotifyCompatUtils {

    public static final String DEF_CHANNEL_ID = "slc_def_channel";

    private SlcNotifyCompatUtils() {
    }

    /**
     * Creates the channel, named after the app, unless it exists (Android 8 and later).
     */
    static void ensureNotificationChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || channelId == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, AppUtils.getAppName(),
                    NotificationManager.IMPORTANCE_LOW));
        }
    }
}
