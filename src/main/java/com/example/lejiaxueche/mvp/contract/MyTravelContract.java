/*
 * One Model call posts a RequestBody and returns an RxJava Observable of BaseResponse holding
 * TravelBean entries; the View takes that list in its single callback.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.TravelBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for the user's travel list.
 */
public interface MyTravelContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 我的行程列表
         */
        void onGetTravel(List<TravelBean> data);
    }

    interface Model extends IModel {
        /**
         * The data type equals the parameter of onGetTravel.
         */
        Observable<BaseResponse<List<TravelBean>>> getTravel(RequestBody body);
    }
}
