// Stand-in for the android.slc MVVM framework: a SingleObserver whose callbacks a subclass overrides as needed.
package android.slc.rx;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Errors are logged.
 */
public class SimpleSingleObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.w(e);
    }
}
