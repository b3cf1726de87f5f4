package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Contract for sending a review. No screen of it declares callbacks yet.
 */
public interface ReviewContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {

    }

    interface Model extends IModel {
        /**
         * 提交评价
         *
         * @param params
         * @return
         */
        Observable<BaseResponse<Object>> commitReview(RequestBody params);
    }
}
