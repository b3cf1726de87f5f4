// Stand-in for the android.slc MVVM framework: an Observer whose callbacks a subclass overrides as needed.
package android.slc.rx;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Errors are logged.
 */
public class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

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
