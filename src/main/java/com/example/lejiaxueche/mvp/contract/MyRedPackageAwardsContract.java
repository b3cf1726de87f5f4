/*
 * Declares a single-request contract for listing the user's red-packet-rain prizes. The View
 * receives the same RedPackageAwardListBean list that the Model emits.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyRedPackageAwardsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 查询我的红包雨奖品
         */
        void onQueryRedPackageRainAwards(List<RedPackageAwardListBean> data);
    }

    /**
     * The parameters arrive as a Map of String to Object rather than a prebuilt RequestBody,
     * unlike most Model calls in these contracts.
     */
    interface Model extends IModel {
        /**
         * 查询我的红包雨奖品
         *
         * @param param
         * @return
         */
        Observable<BaseResponse<List<RedPackageAwardListBean>>> queryRedPackageRainAwards(Map<String, Object> param);
    }
}
