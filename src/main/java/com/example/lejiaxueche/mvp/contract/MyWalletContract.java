/*
 * Declares the wallet contract: requesting a cash withdrawal and reading the available balance.
 * Both calls return an RxJava Observable of BaseResponse with an untyped Object payload.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * onGetAvailableBalance takes a String, so the Object balance must be converted first. onGetResult
 * takes nothing.
 */
public interface MyWalletContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 提现结果
         */
        void onGetResult();

        /**
         * 可用余额
         */
        void onGetAvailableBalance(String data);
    }

    interface Model extends IModel {
        /**
         * 提现
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> applyCashOut(RequestBody body);

        /**
         * 可用余额
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> getAvailableBalance(RequestBody body);
    }
}
