/*
 * Declares the contract for a post detail page: loading the post, liking it, replying, and loading
 * replies. It uses the same VideoDetailBean and CommentBean types and the same four Model method
 * signatures as H5AgentContract. Each call returns an RxJava Observable of BaseResponse.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * onReplySuccess takes an int replyType, but reply emits only an untyped Object. The reply type
 * must therefore come from the caller's own state rather than from the response.
 */
public interface MyPostDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 点赞
         */
        void onClickHeart(String msg);

        /**
         * 加载贴子详情
         */
        void onGetContentDetailById(VideoDetailBean bean);

        /**
         * 评论
         */
        void onReplySuccess(int replyType);

        /**
         * 加载评论列表
         */
        void onGetReply(List<CommentBean> data);

        /**
         * 添加阅读数量、转发数量
         */
        void commitResult(int result);
    }

    /**
     * changeLikeNum and reply carry no typed data, so success is the only usable signal from them.
     */
    interface Model extends IModel {
        /**
         * 点赞
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> changeLikeNum(RequestBody body);

        /**
         * 加载贴子详情
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<VideoDetailBean>> getContentDetailById(RequestBody body);

        /**
         * 评论
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> reply(RequestBody body);

        /**
         * 加载评论列表
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody body);
    }
}
