/*
 * Both Model calls take a map of parameters rather than a RequestBody and return RxJava
 * Observables of BaseResponse; the summary and the score list each have their own View callback.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ExamScoreBean;
import com.example.lejiaxueche.app.data.bean.ScoreListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Contract for the mock exam scores: the summary and the list of single results.
 */
public interface MyScoreContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 模拟考试总况
         */
        void onGetScore(List<ExamScoreBean> data);

        /**
         * 模拟成绩列表
         */
        void onGetScoreList(List<ScoreListBean> data);
    }

    interface Model extends IModel {
        /**
         * The element type, ExamScoreBean, matches onGetScore.
         */
        Observable<BaseResponse<List<ExamScoreBean>>> getScore(Map<String, Object> map);

        /**
         * The element type, ScoreListBean, matches onGetScoreList.
         */
        Observable<BaseResponse<List<ScoreListBean>>> getScoreList(Map<String, Object> map);
    }
}
