/*
 * Loads a practice order's details as a list and hands it to the view. The request runs on an IO
 * thread, the result is delivered on the main thread, and no loading indicator is shown.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.PracticeOrderDetailBean;
import com.example.lejiaxueche.mvp.contract.BookRecordContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BookRecordPresenter extends BasePresenter<BookRecordContract.Model, BookRecordContract.View> {
    @Inject
    public BookRecordPresenter(BookRecordContract.Model model, BookRecordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * addDispose registers the subscription so the base presenter can dispose it with the rest,
     * and the list reaches onGetPracticeOrderDetail unchanged.
     */
    public void getPracticeOrderDetail(RequestBody requestBody) {
        addDispose(mModel.getPracticeOrderDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<PracticeOrderDetailBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<PracticeOrderDetailBean> data) {
                        mRootView.onGetPracticeOrderDetail(data);
                    }
                }));
    }
}
