// Stand-in for the android.slc MVVM framework: a DisposableObserver whose callbacks a subclass overrides as needed.
package android.slc.rx;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Errors are logged.
 */
public class SimpleDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.w(e);
    }

    @Override
    public void onComplete() {
    }
}
