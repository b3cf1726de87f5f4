// Stand-in for MVPArms: base presenter over a model and a view, owning the page's Rx subscriptions.
package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = Preconditions.checkNotNull(model, "model must not be null");
        this.mRootView = Preconditions.checkNotNull(rootView, "rootView must not be null");
        onStart();
    }

    /**
     * Registers the presenter with the event bus; only presenters with @Subscriber methods are kept.
     */
    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    /**
     * Cancels every request added with addDispose, so no answer reaches the destroyed page, and
     * destroys the model.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
