/*
 * Prepares a mock exam: it checks whether the user has bought it, lists the products on sale,
 * fetches payment parameters for a product and loads the paper chosen by the exam rule. The
 * requests are independent; each runs on the IO scheduler, delivers its result on the main thread
 * and registers its subscription with addDispose. Loading is handled two ways. The payment request
 * shows and hides the indicator itself, while the paper request shows it and leaves hiding to the
 * view on success and to its own onFailure otherwise.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.PreSimulateContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Before-the-mock-exam screen: the purchase check, the product, its payment and the paper.
 */
@ActivityScope
public class PreSimulatePresenter extends BasePresenter<PreSimulateContract.Model, PreSimulateContract.View> {
    @Inject
    public PreSimulatePresenter(PreSimulateContract.Model model, PreSimulateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The loading shown here stays up while the screen reads the paper's topics, and the screen
     * hides it when they are read.
     */
    public void queryPaperInfoByExamRule(RequestBody body) {
        addDispose(mModel.queryPaperInfoByExamRule(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeWith(new ResponseObserver<ExamTopic100Bean>(mRootView) {
                    @Override
                    protected void onSuccess(ExamTopic100Bean data) {
                        mRootView.onGetExamTopic100(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Hiding comes before super.onFailure because this chain has no doFinally;
                        // without this call a failed request would leave the indicator shown.
                        mRootView.hideLoading();
                        super.onFailure(msg);
                    }
                }));
    }

    public void queryIsBuyMockExam(RequestBody body) {
        addDispose(mModel.queryIsBuyMockExam(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    // A Boolean true or the text "true" means bought, and a null or any other
                    // reply reads as not bought.
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onQueryIsBuyMockExam(ReplyData.toBoolean(data));
                    }
                }));
    }

    /**
     * The product list goes to the view as received, and an empty list is passed on like any
     * other.
     */
    public void queryProductListNew(RequestBody body) {
        addDispose(mModel.queryProductListNew(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ProductBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ProductBean> data) {
                        mRootView.onQueryProductListNew(data);
                    }
                }));
    }

    /**
     * Here doFinally hides the loading after success, failure or disposal, unlike the paper
     * request above.
     */
    public void getPayProductInfoParams(RequestBody body) {
        addDispose(mModel.getPayProductInfoParams(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayParams(data);
                    }
                }));
    }
}
