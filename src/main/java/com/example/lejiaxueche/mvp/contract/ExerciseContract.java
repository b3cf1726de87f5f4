/*
 * Contract for the exercise screen: the Model posts likes, exam records, collected topics,
 * replies, error records, memory entries and simulation records, and reads collected exercises and
 * replies. Only those two reads have typed list payloads matched by View callbacks. The other
 * requests return untyped Objects, and for those the View offers only an int code, a message and
 * the bare onAddErrorRecords signal.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ExerciseContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {

        void commitResult(int code);

        void getCollectTopicList(List<CollectTopicBean> collectTopicBeen);

        void onClickHeart(String msg);

        void onGetReply(List<CommentBean> commentBeans);

        void onAddErrorRecords();

    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody);

        Observable<BaseResponse<Object>> updateStuExamRecord(RequestBody requestBody);

        Observable<BaseResponse<Object>> collectTopic(RequestBody requestBody);

        Observable<BaseResponse<List<CollectTopicBean>>> queryCollectExercises(RequestBody requestBody);

        Observable<BaseResponse<Object>> reply(RequestBody requestBody);

        Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody requestBody);

        Observable<BaseResponse<Object>> addErrorRecords(RequestBody requestBody);

        Observable<BaseResponse<Object>> addMemory(RequestBody requestBody);

        /**
         * ExamScoreContract declares the same request.
         */
        Observable<BaseResponse<Object>> addSimulationRecond(RequestBody requestBody);

    }
}
