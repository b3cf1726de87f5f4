/*
 * Declares the contract for filling in or editing the user's profile, including a photo upload.
 * Both Model calls return an RxJava Observable of BaseResponse.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ImproveInformationContract {
    /**
     * improveResult takes no data, so the View learns only that the save succeeded, not what was
     * stored.
     */
    interface View extends IView {

        /**
         * 完善信息结果
         */
        void improveResult();

        /**
         * 上传成功
         */
        void onUploadOnlyImagesSuccess(String msg);
    }

    /**
     * uploadOnlyImage sends one multipart part per call and emits a List of String, while the
     * View's success callback takes a single String.
     */
    interface Model extends IModel {
        /**
         * 完善资料、修改资料
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> improveInformation(RequestBody body);

        /**
         * 上传图片
         *
         * @param file
         * @return
         */
        Observable<BaseResponse<List<String>>> uploadOnlyImage(MultipartBody.Part file);
    }
}
