/*
 * Declares the contract for a product order detail screen and its share reward. Each Model call
 * returns an RxJava Observable of BaseResponse.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ProductOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface OrderDetailsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 获取商品订单详情
         */
        void onGetProductOrderDetails(ProductOrderBean bean);

        /**
         * 添加用户积分
         */
        void addUserPoint(int score);
    }

    /**
     * addUserPointShare emits a boxed Integer, while addUserPoint takes int. A null Integer throws
     * NullPointerException when unboxed.
     */
    interface Model extends IModel {
        /**
         * 获取商品订单详情
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<ProductOrderBean>> getProductOrderDetails(RequestBody body);

        /**
         * 分享成功 给用户加积分
         */
        Observable<BaseResponse<Integer>> addUserPointShare(RequestBody body);
    }
}
