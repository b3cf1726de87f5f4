package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterErrorBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for the wrong and collected questions. Each list query carries a type that the
 * View gets back with the list, to tell which request the list answers.
 */
public interface ErrorTopicCollectContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
        void onQueryCollectExercises(List<CollectTopicBean> list, int type);

        void onQueryErrexerciseList2(List<CollectTopicBean> list, int type);

        void onQueryQuestionByCondition(List<TopicChapterErrorBean> list, int type);

        void onDeleteAllErrorRecor();
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<List<CollectTopicBean>>> queryErrexerciseList2(RequestBody requestBody);

        Observable<BaseResponse<List<TopicChapterErrorBean>>> queryErrQuestionByCondition(RequestBody requestBody);

        Observable<BaseResponse<List<TopicChapterErrorBean>>> queryCollExerciseList2ByCondition(RequestBody requestBody);

        Observable<BaseResponse<List<CollectTopicBean>>> queryCollectExercises(RequestBody requestBody);

        Observable<BaseResponse<Object>> deleteAllErrRecond(RequestBody requestBody);
    }
}
