/*
 * Declares a practice-item detail screen. The Model loads practice items and replies, adds or
 * removes likes and awards share points as BaseResponse-wrapped Observables. The View receives the
 * lists, a commit result, a like signal and the points.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface SinglePracticalDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetPracticeItem(List<PracticeItemBean> data);
        void onGetPracticeReply(List<SchoolEvaluateBean> data);
        void commitResult(int  data);

        /**
         * Carries no payload; insertLikeDataByType and deleteLikeDataByType both return an untyped
         * Object.
         */
        void onHandleAgree();

        /**
         * Its int matches the Integer payload type of addUserPointShare; unboxing a null Integer
         * would throw.
         */
        void addUserPoint(int  data);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<PracticeItemBean>>> getPracticeItem(RequestBody body);
        Observable<BaseResponse<List<SchoolEvaluateBean>>> getPracticeReply(RequestBody body);
        Observable<BaseResponse<Object>> insertLikeDataByType(RequestBody body);
        Observable<BaseResponse<Object>> deleteLikeDataByType(RequestBody body);
        Observable<BaseResponse<Integer>> addUserPointShare(RequestBody body);
    }
}
