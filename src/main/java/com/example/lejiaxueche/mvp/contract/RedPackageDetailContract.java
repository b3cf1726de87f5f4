/*
 * Declares a red-packet detail screen. The Model fetches awards, notices, a grab reward,
 * participants, rules text, point awards and fall times, each returning a BaseResponse-wrapped
 * Observable, and the View receives the results. Only queryRedPackageRainAwards takes a Map of
 * parameters; the rest take a request body.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.RedPackageJoinBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageNoticeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageRewardBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface RedPackageDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onQueryRedPackageRainAwards(List<RedPackageAwardListBean> data);
        void onRedPackageNotice(RedPackageNoticeBean data);
        void onCrazyRedPackage(RedPackageRewardBean data);

        void onGetParticipants(RedPackageJoinBean data);

        /**
         * Receives a title and content pair, while the payload of redPackageRule is an untyped
         * Object, so both strings have to be read out of it.
         */
        void getRedPackageRule(String titie,String content);

        void addUserPoint(int  data);

        /**
         * Takes two flags plus a String, yet the payload of queryRedPackageRainFallTime is an
         * untyped Object.
         */
        void queryRedPackageRainFallTime(boolean sign, boolean  sign1, String  data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<RedPackageAwardListBean>>> queryRedPackageRainAwards(Map<String, Object> params);
        Observable<BaseResponse<RedPackageNoticeBean>> redPackageNotice(RequestBody body);
        Observable<BaseResponse<RedPackageRewardBean>> crazyRedPackage(RequestBody body);

        Observable<BaseResponse<RedPackageJoinBean>> participants(RequestBody body);

        Observable<BaseResponse<Object>> redPackageRule(RequestBody body);
        /**
         * The payload is an Integer, which matches the int taken by the View's addUserPoint.
         */
        Observable<BaseResponse<Integer>> addUserPoint(RequestBody body);

        Observable<BaseResponse<Object>> queryRedPackageRainFallTime(RequestBody body);

    }
}
