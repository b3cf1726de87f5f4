// Stand-in for the android.slc MVVM framework: scheduler transformers (work on io, results on the main thread).
package android.slc.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SlcRxJavaUtils {

    private SlcRxJavaUtils() {
    }

    public static <T> ObservableTransformer<T, T> applyOoAndroidSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> applyOsAndroidSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
