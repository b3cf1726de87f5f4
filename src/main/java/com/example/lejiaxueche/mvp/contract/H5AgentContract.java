/*
 * Declares the contract for a content page that shows an article, its comments, likes, read and
 * forward counts and share rewards. Each Model call takes a prebuilt RequestBody and returns an
 * RxJava Observable of BaseResponse. Each has a View callback named for it. Article detail and the
 * comment list reach the View with the same VideoDetailBean and CommentBean types that the Model
 * emits.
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
 * Several callbacks take primitives (int replyType, int result, int score), while their Model
 * counterparts emit Object or Integer.
 */
public interface H5AgentContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 点赞
         */
        void onClickHeart(String msg);

        /**
         * 加载文章详情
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

        /**
         * 添加用户积分
         */
        void addUserPoint(int score);
    }

    /**
     * addUserPointShare emits a boxed Integer but View.addUserPoint takes int, so unboxing a null
     * Integer into that call throws NullPointerException. Check for null before calling back.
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
         * 加载文章详情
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
