// Stand-in for UnPeek-LiveData: a LiveData that gives each observer only the values set after it subscribed.
package com.kunminx.architecture.ui.callback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Each value is delivered once per observer. A new observer does not receive the value that was
 * already there when it subscribed, so re-subscribing never replays an old event. Only the
 * subclass can set values.
 */
public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    private int currentVersion = -1;

    @Override
    protected void setValue(T value) {
        currentVersion++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new VersionObserver(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new VersionObserver(observer));
    }

    /**
     * Observes for the fragment's own lifetime, not its view's.
     */
    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        observe(fragment, observer);
    }

    private final class VersionObserver implements Observer<T> {
        private final Observer<? super T> observer;
        private int seenVersion = currentVersion;

        VersionObserver(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (seenVersion < currentVersion) {
                seenVersion = currentVersion;
                observer.onChanged(value);
            }
        }
    }
}
