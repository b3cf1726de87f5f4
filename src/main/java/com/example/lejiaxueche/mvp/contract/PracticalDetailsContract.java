/*
 * Declares the contract for a practical-training detail page: comments, like and unlike, the like
 * list, and share rewards. It repeats PracticalCombatContract's signatures for these calls and
 * uses the same SchoolEvaluateBean and PracticeItemBean types. Each call returns an RxJava
 * Observable of BaseResponse.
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

/**
 * onHandleAgree takes no data. commitResult and addUserPoint take ints, so boxed or untyped
 * results must be converted first.
 */
public interface PracticalDetailsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 履约
         */
        void onHandleAgree();

        /**
         * 加载评论列表
         */
        void onGetPracticeReply(List<SchoolEvaluateBean> data);

        /**
         * 加载点赞列表
         */
        void onGetPracticeItem(List<PracticeItemBean> data);

        /**
         * 添加阅读数量、转发数量
         */
        void commitResult(int result);

        /**
         * 添加用户积分
         */
        void addUserPoint(int score);
    }

    /**
     * addUserPointShare emits an Integer that may be null, so check it before unboxing it into
     * addUserPoint.
     */
    interface Model extends IModel {
        /**
         * 获取评论列表
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<SchoolEvaluateBean>>> getPracticeReply(RequestBody body);

        /**
         * 点赞
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> insertLikeDataByType(RequestBody body);

        /**
         * 取消点赞
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> deleteLikeDataByType(RequestBody body);

        /**
         * 获取上坡点赞列表
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<PracticeItemBean>>> getPracticeItem(RequestBody body);

        /**
         * 分享成功 给用户加积分
         */
        Observable<BaseResponse<Integer>> addUserPointShare(RequestBody body);
    }
}
