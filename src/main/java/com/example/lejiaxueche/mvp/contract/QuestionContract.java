/*
 * Declares a question-discussion screen. The Model fetches replies, changes a like count and posts
 * a reply, each returning a BaseResponse-wrapped Observable. The View gets the reply list plus the
 * like and reply results.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface QuestionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetReply(List<CommentBean> data);
        /**
         * The like result reaches the View as a String, although the payload of changeLikeNum is
         * untyped.
         */
        void onClickHeart(String data);

        void commitResult(int data);

        void onReplySuccess(int data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody body);
        Observable<BaseResponse<Object>>  changeLikeNum(RequestBody body);
        Observable<BaseResponse<Object>> reply(RequestBody body);



    }
}
