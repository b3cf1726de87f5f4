/*
 * Declares the View and Model interfaces for sending user feedback, built on the MVPArms IView and
 * IModel base types. The Model emits each server reply as an RxJava Observable of BaseResponse.
 * The upload reply carries a List of String, while the View's upload callback takes a single
 * String message.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface FeedbackContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {

        /**
         * 上传反馈成功
         */
        void onFeedBackSuccess();

        /**
         * 上传成功
         */
        void onUploadOnlyImagesSuccess(String msg);
    }

    /**
     * Feedback text and images travel separately: the image goes as one MultipartBody.Part, and
     * the feedback as a prebuilt RequestBody.
     */
    interface Model extends IModel {

        /**
         * 收集用户反馈的信息
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> collectFeedBack(RequestBody body);

        /**
         * 上传图片
         *
         * @param file
         * @return
         */
        Observable<BaseResponse<List<String>>> uploadOnlyImage(@Part MultipartBody.Part file);
    }
}
