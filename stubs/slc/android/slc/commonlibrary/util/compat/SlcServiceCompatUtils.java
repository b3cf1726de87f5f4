// Stand-in for the android.slc MVVM framework: service helpers.
package android.slc.commonlibrary.util.compat;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

public final class SlcServiceCompatUtils {

    private SlcServiceCompatUtils() {
    }

    /**
     * Makes sure the notification's channel exists, then puts the service in the foreground.
     */
    public static void startForeground(Service service, int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SlcNotifyCompatUtils.ensureNotificationChannel(service, notification.getChannelId());
        }
        service.startForeground(id, notification);
    }
}
