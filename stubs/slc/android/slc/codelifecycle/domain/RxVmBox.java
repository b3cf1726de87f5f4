// Stand-in for the android.slc MVVM framework: a part of a view model's state and work, with its own Rx binding.
package android.slc.codelifecycle.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.slc.codelifecycle.vm.RxViewModel;
import android.slc.rxlifecycle.RxLifecycleDelegate;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.PublishSubject;

/**
 * Streams bound with bindToLifecycle follow the lifecycle delegate once one is set, and until
 * then end when the box is cleared. startActivity goes through the view model the box is
 * registered with, or straight to the top activity when it has none.
 */
public class RxVmBox {

    private final PublishSubject<Boolean> clearedSubject = PublishSubject.create();
    private RxLifecycleDelegate rxLifecycleDelegate;
    private RxViewModel viewModel;

    public void setRxLifecycleDelegate(RxLifecycleDelegate rxLifecycleDelegate) {
        this.rxLifecycleDelegate = rxLifecycleDelegate;
    }

    public RxLifecycleDelegate getRxLifecycleDelegate() {
        return rxLifecycleDelegate;
    }

    /**
     * Called by {@link RxViewModel#registerVmBox}.
     */
    public void attachViewModel(RxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        if (rxLifecycleDelegate != null) {
            return rxLifecycleDelegate.bindToLifecycle();
        }
        return RxLifecycle.bind(clearedSubject);
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(activityClass, null);
    }

    public void startActivity(Class<?> activityClass, Bundle bundle) {
        if (viewModel != null) {
            viewModel.startActivity(activityClass, bundle);
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        Context context = topActivity != null ? topActivity : Utils.getApp();
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (topActivity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Ends the streams bound to this box. Called when the view model it is registered with is
     * cleared.
     */
    public void clear() {
        clearedSubject.onNext(true);
    }
}
