/*
 * Declares the contract for the user's own posts: listing them, liking one and deleting one. Each
 * Model call takes a prebuilt RequestBody and returns an RxJava Observable of BaseResponse. Only
 * the post list has a typed payload, a List of PostListBean.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * onClickHeart receives a String, while changeLikeNum emits an untyped Object. onDeleteSuccess
 * takes no arguments, so the View must already know which post it removed.
 */
public interface MyPostContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 点赞
         */
        void onClickHeart(String msg);

        /**
         * 获取我的发贴
         */
        void onGetPostList(List<PostListBean> data);

        /**
         * 删除贴子
         */
        void onDeleteSuccess();

        /**
         * 添加阅读数量、转发数量
         */
        void commitResult(int result);
    }

    /**
     * deletePostDataByPostId takes the post id inside the RequestBody, not as a separate argument.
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
         * 获取我的贴子列表
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<PostListBean>>> getPostList(RequestBody body);

        /**
         * 删除贴子
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> deletePostDataByPostId(RequestBody body);
    }
}
