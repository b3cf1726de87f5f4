/*
 * Connects the training-review screen to a Model that loads review content and replies, sends
 * replies, changes like counts and checks messages. Every Model call takes a RequestBody and
 * returns an RxJava Observable of BaseResponse.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface TrainingReviewContract {
    interface View extends IView {

        void onGetReviewReply(List<CommentBean> list);

        /**
         * No Model response carries a list position, so the caller has to keep the position of the
         * item it acted on until the reply arrives.
         */
        void onReplySuccess(int position);

        void onGetReviewContent(LongDistanceTrainingBean bean);

        /**
         * As with onReplySuccess, this position comes from the caller, not from any Model
         * response.
         */
        void commitResult(int position);

        void onChangeResult(String type);

        void onCheckRight();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<List<CommentBean>>> getReviewReply(RequestBody requestBody);

        Observable<BaseResponse<Object>> sendReply(RequestBody requestBody);

        Observable<BaseResponse<LongDistanceTrainingBean>> getReviewContent(RequestBody requestBody);

        Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody);

        Observable<BaseResponse<Object>> checkMsg(RequestBody requestBody);

    }
}
