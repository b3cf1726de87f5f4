/*
 * Contract for a contract screen: the Model fetches an archived contract and uploads contract
 * files. The View receives the archive as an untyped Object, and upload outcomes either as a bare
 * signal or as a URL string.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ContractContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {

        void onGetArchiveContract(Object object);

        void onUpLoadSuccess();

        void onUpLoadContractSuccess(String url);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<Object>> getArchiveContract(RequestBody requestBody);

        /**
         * A multipart upload: text fields travel as RequestBody values in the map, and the file
         * travels as a prebuilt MultipartBody.Part.
         */
        Observable<BaseResponse<Object>> upLoadContract(Map<String, RequestBody> map, MultipartBody.Part file);

        Observable<BaseResponse<Object>> pictureUploadContract(Map<String, RequestBody> map, MultipartBody.Part file);
    }
}
