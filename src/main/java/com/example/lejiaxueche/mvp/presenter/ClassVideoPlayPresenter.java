/*
 * Supports a video player with three calls: fetch a user token, fetch the play signature for a
 * class video and report the time watched. Each subscribes on IO, observes on the main thread and
 * registers with addDispose, and none shows a loading indicator. The token and the signature are
 * pulled out of their replies, so the view receives only strings.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.data.bean.ClassHoursVideoPsignBean;
import com.example.lejiaxueche.mvp.contract.ClassVideoPlayContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ClassVideoPlayPresenter extends BasePresenter<ClassVideoPlayContract.Model, ClassVideoPlayContract.View> {
    @Inject
    public ClassVideoPlayPresenter(ClassVideoPlayContract.Model model, ClassVideoPlayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The untyped reply is round-tripped through fastjson so it can be read as a JSONObject.
     */
    public void getToken(RequestBody requestBody) {
        addDispose(mModel.getToken(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        JSONObject json = JSON.parseObject(JSON.toJSONString(data));
                        // Null JSON and a missing usertoken key both hand the view null, so
                        // onGetToken must cope with a missing token.
                        mRootView.onGetToken(json == null ? null : json.getString("usertoken"));
                    }
                }));
    }

    /**
     * Fetches the class video's play data without loading and passes on only the signature.
     */
    public void getClassHoursVideo(RequestBody requestBody) {
        addDispose(mModel.getClassHoursVideo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ClassHoursVideoPsignBean>(mRootView) {
                    @Override
                    protected void onSuccess(ClassHoursVideoPsignBean data) {
                        // The player needs only the play signature.
                        mRootView.onGetClassHoursVideo(data == null ? null : data.getPsign());
                    }
                }));
    }

    /**
     * Reports the time watched. Nothing goes back to the view, so a failed report reaches only
     * ResponseObserver's default handling.
     */
    public void postDuration(RequestBody requestBody) {
        addDispose(mModel.postDuration(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The server only records the time watched.
                    }
                }));
    }
}
