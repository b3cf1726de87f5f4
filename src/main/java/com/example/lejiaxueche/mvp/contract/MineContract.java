/*
 * Declares the contract for the "mine" page: prizes, points, training scores, student info,
 * balance, coupons, login-day count, sign-up info and exam progress. Each Model call takes a
 * RequestBody and returns an RxJava Observable of BaseResponse. List results pass to the View with
 * the same element type: MyPrizeBean, TrainingScoreBean, CouponListBean and
 * DrivingExamProcessBean. Other results are typed more loosely in the Model than in the View, so
 * they must be converted before calling back.
 */
package com.example.lejiaxueche.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;
import com.example.lejiaxueche.app.data.bean.TrainingScoreBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * onGetUserIntegral takes an int, while getUserIntegral emits a GetIntegralBean. onGetLoginDays
 * takes an int and onGetAvailableBalance a String, both from Object payloads. onSuccessGetStuInfo
 * and onQuerySignUpInfoNew take a fastjson JSONObject.
 */
public interface MineContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 查询获奖情况
         *
         * @param data
         */
        void onGetWinner(List<MyPrizeBean> data);

        /**
         * 查看我的积分
         */
        void onGetUserIntegral(int myPoint);

        /**
         * 练车成绩
         */
        void onGetScore(List<TrainingScoreBean> data);

        /**
         * 获取学员信息
         */
        void onSuccessGetStuInfo(JSONObject data);

        /**
         * 可用余额
         */
        void onGetAvailableBalance(String data);

        /**
         * 查询优惠券列表
         */
        void onSuccessCoupon(List<CouponListBean> data);

        /**
         * 返回是第几天登录
         */
        void onGetLoginDays(int days);

        /**
         * 查询我的报名信息
         */
        void onQuerySignUpInfoNew(JSONObject result);

        /**
         * 进度
         */
        void onGetExamProcess(List<DrivingExamProcessBean> data);
    }

    /**
     * getLoginDays, getAvailableBalance, getUserInfoByMobile and querySignUpInfoNew all emit
     * untyped Object payloads. Casting them straight to a View parameter type without checking can
     * throw ClassCastException at runtime. getUserInfoByMobile and getWinner have the same
     * signatures as the methods of the same names in LoginContract and MyPrizeContract.
     */
    interface Model extends IModel {
        /**
         * 查询登录天数
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> getLoginDays(RequestBody body);

        /**
         * 查询优惠券列表
         *
         * @return
         */
        Observable<BaseResponse<List<CouponListBean>>> queryUserCouponList(RequestBody body);

        /**
         * 查询可用余额
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> getAvailableBalance(RequestBody body);

        /**
         * 获取练车成绩
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<TrainingScoreBean>>> getTrainingScore(RequestBody body);

        /**
         * 查询我的积分
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<GetIntegralBean>> getUserIntegral(RequestBody body);

        /**
         * 查询最新获奖情况
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<MyPrizeBean>>> getWinner(RequestBody body);

        /**
         * 获取用户信息
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> getUserInfoByMobile(RequestBody body);

        /**
         * 查询我的报名信息
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody body);

        /**
         * 进度
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<DrivingExamProcessBean>>> getExamProcess(RequestBody body);

    }
}
