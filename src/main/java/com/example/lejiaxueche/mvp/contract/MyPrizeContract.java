/*
 * Declares the contract for the prize page: the latest winners, collection points, and entering
 * delivery details for a prize. Each Model call takes a RequestBody and returns an RxJava
 * Observable of BaseResponse.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * inputAwardSuccess takes no data. The list callbacks take MyPrizeBean and CollectionPointBean
 * lists of the same element types the Model emits.
 */
public interface MyPrizeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 查询获奖情况
         *
         * @param data
         */
        void onGetWinner(List<MyPrizeBean> data);

        /**
         * 集奖点
         */
        void onGetCollectionPoint(List<CollectionPointBean> data);

        /**
         * 输入收件信息
         */
        void inputAwardSuccess();
    }

    /**
     * getWinner has the same signature as MineContract's getWinner.
     */
    interface Model extends IModel {
        /**
         * 输入收件信息
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> inputAward(RequestBody body);

        /**
         * 查询最新获奖情况
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<MyPrizeBean>>> getWinner(RequestBody body);

        /**
         * 集奖点
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<CollectionPointBean>>> getCollectionPoint(RequestBody body);

    }
}
