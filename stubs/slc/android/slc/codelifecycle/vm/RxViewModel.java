// Stand-in for the android.slc MVVM framework: the view model base that asks its screen to start or finish activities.
package android.slc.codelifecycle.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.slc.code.domain.StartActivityComponent;
import android.slc.code.vm.SingleLiveEvent;
import android.slc.codelifecycle.domain.RxVmBox;
import android.slc.rxlifecycle.RxLifecycleDelegate;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * startActivity, fillResult and finish become one-shot events that FastRxMvvmActivity and
 * FastRxMvvmFragment observe and carry out on their activity. bindToLifecycle ends a stream when
 * this view model is cleared; getRxLifecycleDelegate binds to the screen that set it.
 */
public class RxViewModel extends AndroidViewModel {

    private final BehaviorSubject<Boolean> clearedSubject = BehaviorSubject.create();
    private final List<RxVmBox> vmBoxList = new ArrayList<>();
    private final SingleLiveEvent<StartActivityComponent> startActivityLd = new SingleLiveEvent<>();
    private final SingleLiveEvent<Bundle> fillResultLd = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> finishLd = new SingleLiveEvent<>();
    private RxLifecycleDelegate rxLifecycleDelegate;

    public RxViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Called by the screen that uses this view model, before its views are bound.
     */
    public void initRxLifecycle(RxLifecycleDelegate rxLifecycleDelegate) {
        this.rxLifecycleDelegate = rxLifecycleDelegate;
    }

    public RxLifecycleDelegate getRxLifecycleDelegate() {
        return rxLifecycleDelegate;
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(clearedSubject);
    }

    /**
     * The box's startActivity goes through this view model, and the box is cleared with it.
     */
    public void registerVmBox(RxVmBox vmBox) {
        if (!vmBoxList.contains(vmBox)) {
            vmBoxList.add(vmBox);
            vmBox.attachViewModel(this);
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(activityClass, null);
    }

    public void startActivity(Class<?> activityClass, Bundle bundle) {
        StartActivityComponent component = new StartActivityComponent();
        component.setStartActivityClass(activityClass);
        component.setBundle(bundle);
        sendEvent(startActivityLd, component);
    }

    /**
     * Sets RESULT_OK with these extras on the hosting activity.
     */
    public void fillResult(Bundle bundle) {
        sendEvent(fillResultLd, bundle);
    }

    public void fillResultAndFinish(Bundle bundle) {
        fillResult(bundle);
        finish();
    }

    public void finish() {
        sendEvent(finishLd, null);
    }

    public LiveData<StartActivityComponent> getStartActivityLd() {
        return startActivityLd;
    }

    public LiveData<Bundle> getFillResultLd() {
        return fillResultLd;
    }

    public LiveData<Void> getFinishLd() {
        return finishLd;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clearedSubject.onNext(true);
        for (RxVmBox vmBox : vmBoxList) {
            vmBox.clear();
        }
        vmBoxList.clear();
    }

    private static <T> void sendEvent(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }
}
