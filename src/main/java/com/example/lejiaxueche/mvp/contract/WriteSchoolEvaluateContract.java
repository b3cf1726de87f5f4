/*
 * Supports writing a school evaluation: the Model uploads images as multipart parts and commits
 * the evaluation, returning RxJava Observables of BaseResponse, and the View is told of the upload
 * and of the commit.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface WriteSchoolEvaluateContract {
    interface View extends IView {

        void onUploadOnlyImagesSuccess(String url);

        void onCommitEvaluate();

        void commitResult(int position);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Returns a list of strings, while onUploadOnlyImagesSuccess takes one url, so an entry
         * must be chosen or joined, and an empty list leaves nothing to pass.
         */
        Observable<BaseResponse<List<String>>> uploadOnlyImage(MultipartBody.Part file);

        Observable<BaseResponse<Object>> CommitEvaluate(RequestBody requestBody);

    }
}
