/*
 * Declares the contract for the practical-training page: progress, training content and sign-up,
 * comments, likes, the list of what others are practising, past reviews, view and forward counts,
 * and share rewards. Most Model calls take a RequestBody. getTrainingSignUp and getPreviousReview
 * take a Map of String to Object. Typed list and bean payloads reach the View with the same types.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.bean.TrainingSignUpBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * onGetProgress takes an int and a name String, while getProgress emits an untyped Object, so both
 * values must be extracted from it. commitResult and addUserPoint take ints from Object and
 * Integer payloads; a null Integer throws NullPointerException when unboxed.
 */
public interface PracticalCombatContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 获取练车进度
         *
         * @param progress
         */
        void onGetProgress(int progress, String name);

        /**
         * 履约
         */
        void onHandleAgree();

        /**
         * 获取训练课程
         *
         * @param data
         */
        void onGetTrainingContent(LongDistanceTrainingBean data);

        /**
         * 获取训练报名
         *
         * @param data
         */
        void onGetTrainingSignUp(TrainingSignUpBean data);

        /**
         * 加载评论列表
         */
        void onGetPracticeReply(List<SchoolEvaluateBean> data);

        /**
         * 加载点赞列表
         */
        void onGetPracticeItem(List<PracticeItemBean> data);

        /**
         * 点赞~加载大家都在练
         */
        void onGetPracticeList(List<PracticeItemBean> data);

        /**
         * 加载往期回顾
         */
        void onGetPreviousReview(List<PreviousReviewBean> data);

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
     * insertLikeDataByType and deleteLikeDataByType form a like and unlike pair, with the like
     * type carried in the RequestBody. No View callback is named for either. getPracticeItem and
     * queryPracticalList both emit PracticeItemBean lists, and each has its own View callback.
     */
    interface Model extends IModel {
        /**
         * 获取练车进度
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> getProgress(RequestBody body);


        /**
         * 获取训练课程
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<LongDistanceTrainingBean>> getTrainingContent(RequestBody body);

        /**
         * 获取训练报名
         *
         * @param param
         * @return
         */
        Observable<BaseResponse<TrainingSignUpBean>> getTrainingSignUp(Map<String, Object> param);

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
         * 点赞~加载大家都在练
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<PracticeItemBean>>> queryPracticalList(RequestBody body);

        /**
         * 加载往期回顾
         *
         * @param param
         * @return
         */
        Observable<BaseResponse<List<PreviousReviewBean>>> getPreviousReview(Map<String, Object> param);

        /**
         * 添加阅读数量、转发数量
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> addClickNumber(RequestBody body);

        /**
         * 分享成功 给用户加积分
         */
        Observable<BaseResponse<Integer>> addUserPointShare(RequestBody body);
    }
}
