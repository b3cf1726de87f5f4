/*
 * Serves a post list and a like toggle. Both requests subscribe on IO, report on the main thread
 * and register with addDispose, and neither shows a loading indicator. The like reply is turned
 * into a string before it reaches the view, while the post list is passed on as received.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.CertainTopicContract;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CertainTopicPresenter extends BasePresenter<CertainTopicContract.Model, CertainTopicContract.View> {
    @Inject
    public CertainTopicPresenter(CertainTopicContract.Model model, CertainTopicContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A null reply becomes an empty string, so onClickHeart always gets a non-null value. Any
     * other reply uses its String.valueOf form, e.g. the number 42 becomes "42".
     */
    public void changeLikeNum(RequestBody requestBody) {
        addDispose(mModel.changeLikeNum(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply holds the new like id, or nothing when the like was taken back.
                        mRootView.onClickHeart(data == null ? "" : String.valueOf(data));
                    }
                }));
    }

    /**
     * Loads posts through the model's listPostData with the caller's request body untouched. The
     * list goes to onGetPostList with no changes.
     */
    public void getPostList(RequestBody requestBody) {
        addDispose(mModel.listPostData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<PostListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<PostListBean> data) {
                        mRootView.onGetPostList(data);
                    }
                }));
    }
}
