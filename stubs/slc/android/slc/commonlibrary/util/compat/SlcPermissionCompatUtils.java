// Stand-in for the android.slc MVVM framework: permission checks.
package android.slc.commonlibrary.util.compat;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class SlcPermissionCompatUtils {

    private SlcPermissionCompatUtils() {
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
