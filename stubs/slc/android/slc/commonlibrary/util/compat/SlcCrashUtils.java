// Stand-in for the android.slc MVVM framework: hands uncaught exceptions to the app's crash listener.
package android.slc.commonlibrary.util.compat;

import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

public final class SlcCrashUtils {

    private static boolean installed;

    private SlcCrashUtils() {
    }

    /**
     * Installs the listener as the handler of uncaught exceptions. When it returns true the crash
     * counts as handled: the thread's task is dropped and, on the main thread, the main loop goes
     * on. When it returns false, the handler that was there before takes over (and usually ends
     * the process).
     */
    public static synchronized void init(@NonNull OnCrashListener onCrashListener) {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Throwable unhandled = throwable;
            while (onCrashListener.onCrash(createCrashReport(thread, unhandled), unhandled)) {
                if (Looper.getMainLooper().getThread() != thread) {
                    return;
                }
                try {
                    Looper.loop();
                    return;
                } catch (Throwable next) {
                    unhandled = next;
                }
            }
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, unhandled);
            }
        });
    }

    private static String createCrashReport(Thread thread, Throwable throwable) {
        return "Crash in thread " + thread.getName() + "\n" + Log.getStackTraceString(throwable);
    }

    public interface OnCrashListener {
        /**
         * @return true if the crash is handled and the app goes on
         */
        boolean onCrash(String crashReport, Throwable e);
    }
}
