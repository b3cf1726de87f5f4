/*
 * Supports booking a training again: it loads the user's order, adds user points for a share, and
 * submits a booking. Each request runs on an IO thread and reports to the view on the main thread.
 * Only the booking shows a loading indicator.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.UserOrderBean;
import com.example.lejiaxueche.mvp.contract.BookAgainContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BookAgainPresenter extends BasePresenter<BookAgainContract.Model, BookAgainContract.View> {
    @Inject
    public BookAgainPresenter(BookAgainContract.Model model, BookAgainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Despite its name, this calls the model's getUserOrder and hands a UserOrderBean to
     * onGetUserOrder.
     */
    public void getUserInfo(RequestBody requestBody) {
        addDispose(mModel.getUserOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<UserOrderBean>(mRootView) {
                    @Override
                    protected void onSuccess(UserOrderBean data) {
                        mRootView.onGetUserOrder(data);
                    }
                }));
    }

    /**
     * The Integer result goes to addUserPoint only when it is not null; otherwise the view is not
     * called at all.
     */
    public void addUserPointShare(RequestBody requestBody) {
        addDispose(mModel.addUserPointShare(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Integer>(mRootView) {
                    @Override
                    protected void onSuccess(Integer data) {
                        if (data != null) {
                            mRootView.addUserPoint(data);
                        }
                    }
                }));
    }

    /**
     * The booking response is ignored, and bookResult is called with no arguments. doFinally hides
     * the loading indicator whether the booking succeeds, fails or is disposed.
     */
    public void bookTraining(RequestBody requestBody) {
        addDispose(mModel.bookTraining(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.bookResult();
                    }
                }));
    }
}
