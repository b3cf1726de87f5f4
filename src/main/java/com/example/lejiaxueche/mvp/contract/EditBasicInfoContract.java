/*
 * Contract for editing basic user info: the Model reads sign-up info, uploads one image part and
 * replaces the user's info. The View receives the info as a JSONObject, an uploaded image URL
 * string and a bare replace signal.
 */
package com.example.lejiaxueche.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface EditBasicInfoContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {

        void onQuerySignUpInfoNew(JSONObject jsonObject);

        void onUploadOnlyImagesSuccess(String url);

        void onReplaceResult();


    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody requestBody);

        /**
         * The payload is a list of strings, while onUploadOnlyImagesSuccess takes a single String.
         */
        Observable<BaseResponse<List<String>>> uploadOnlyImage(@Part MultipartBody.Part file);

        Observable<BaseResponse<Object>> replaceUserInfo(RequestBody requestBody);

    }
}
