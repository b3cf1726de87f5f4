/*
 * Backs the video player screen: the Model fetches video details, related videos and replies,
 * posts replies, changes likes, counts clicks, records watch tasks, adds points and pays for
 * videos. Each Model call takes a RequestBody and returns an RxJava Observable of BaseResponse,
 * and the View callbacks receive the results.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface VideoPlayerContract {
    interface View extends IView {

        void onClickHeart(String url);

        void onGetProductVideo(ProductVideoBean datas);

        void onGetReply(List<CommentBean> list);

        /**
         * No Model response carries a list position, so this position, along with those for
         * commitResult and addResult, comes from the caller.
         */
        void onReplySuccess(int position);

        void onGetContentDetailById(VideoDetailBean bean);

        void onGetVideoList(List<SecretBean> list);

        void commitResult(int position);

        void addResult(int position);

        /**
         * The int comes from an Integer payload; a null payload would throw NullPointerException
         * when unboxed to int.
         */
        void addUserPoint(int value);

        void onGetPayResult(Object o);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody);

        Observable<BaseResponse<ProductVideoBean>> getProductVideo(RequestBody requestBody);

        Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody requestBody);

        Observable<BaseResponse<Object>> reply(RequestBody requestBody);

        Observable<BaseResponse<VideoDetailBean>> getContentDetailById(RequestBody requestBody);

        /**
         * Its List<SecretBean> payload matches what onGetVideoList takes.
         */
        Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody requestBody);

        Observable<BaseResponse<Object>> addClickNumber(RequestBody requestBody);

        /**
         * Returns a String payload that no View callback takes directly.
         */
        Observable<BaseResponse<String>> doTaskByWatchVideo(RequestBody requestBody);

        Observable<BaseResponse<Integer>> addUserPoint(RequestBody requestBody);

        Observable<BaseResponse<Object>> paySiteVideo(RequestBody requestBody);

        /**
         * Returns the same Integer payload type as addUserPoint.
         */
        Observable<BaseResponse<Integer>> addUserPointShare(RequestBody requestBody);

    }
}
