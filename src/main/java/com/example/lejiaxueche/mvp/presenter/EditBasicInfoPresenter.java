/*
 * Edits the user's basic profile. uploadOnlyImage sends one multipart image, reports its address
 * to the view, and then chains into replaceUserInfo. That second request carries the stored open
 * id, the stored login phone number and the new avatar address, and replaceUserInfo can also be
 * called directly with a prepared body. querySignUpInfoNew reads the sign-up record into a
 * JSONObject. The upload and replace calls show the loading indicator when subscribed and hide it
 * in doFinally, which runs on the main thread after success, error or disposal.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.mvp.contract.EditBasicInfoContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

@ActivityScope
public class EditBasicInfoPresenter extends BasePresenter<EditBasicInfoContract.Model, EditBasicInfoContract.View> {
    @Inject
    public EditBasicInfoPresenter(EditBasicInfoContract.Model model, EditBasicInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the view only learns that the replace finished; the reply body is ignored.
     */
    public void replaceUserInfo(RequestBody requestBody) {
        addDispose(mModel.replaceUserInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onReplaceResult();
                    }
                }));
    }

    public void uploadOnlyImage(MultipartBody.Part file) {
        addDispose(mModel.uploadOnlyImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<String>>(mRootView) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        // One picture goes up, so its address is the first of the list. The new avatar
                        // is then sent alone, as the screen's avatar update does (no name).
                        if (data != null && data.size() > 0) {
                            mRootView.onUploadOnlyImagesSuccess(data.get(0));
                            Map<String, Object> map = new HashMap<>();
                            // Both ids are read from MMKV with an empty-string default, so a
                            // missing key still sends the field, only blank.
                            map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
                            map.put("msisdn", MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
                            map.put("avatarUrl", data.get(0));
                            // The nested request goes through addDispose like the outer one and
                            // brings its own loading show and hide.
                            replaceUserInfo(CommonUtil.toRequestBody(false, map));
                        }
                    }
                }));
    }

    public void querySignUpInfoNew(RequestBody requestBody) {
        addDispose(mModel.querySignUpInfoNew(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is written out as fastjson text and parsed back into a
                        // JSONObject for key-based reads.
                        mRootView.onQuerySignUpInfoNew(JSON.parseObject(JSON.toJSONString(data)));
                    }
                }));
    }
}
