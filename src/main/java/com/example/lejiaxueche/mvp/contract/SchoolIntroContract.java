/*
 * Declares a school-introduction screen. The Model fetches the school detail and its pictures as
 * BaseResponse-wrapped Observables, and the View gets the detail bean plus the pictures.
 */
package com.example.lejiaxueche.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SchoolIntroContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetSchoolDetail(SchoolIntroBean data);

        /**
         * Pictures arrive as a fastjson JSONObject, while the payload of getSchoolPicture is an
         * untyped Object.
         */
        void onGetSchoolPicture(JSONObject data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<SchoolIntroBean>> getSchoolDetail(RequestBody body);

        Observable<BaseResponse<Object>> getSchoolPicture(RequestBody body);
    }
}
