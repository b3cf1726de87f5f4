/*
 * Contract for the community feed: the Model loads posts, topics and home banners, and posts like
 * changes. The View receives each list, plus an int result code and a message string.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.community.TopicBean;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface CommunityContract {
    interface View extends IView {

        void commitResult(int code);

        void onGetPostList(List<PostListBean> postListBeans);

        void onClickHeart(String msg);

        void onGetTopicList(List<TopicBean> topicBeans);

        void onGetHomeAds(List<BannerBean> bannerBeans);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<PostListBean>>> listPostData(RequestBody requestBody);

        Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody);

        Observable<BaseResponse<List<TopicBean>>> getTopicList(RequestBody requestBody);

        /**
         * Takes a Map of parameters instead of the RequestBody that the other three requests here
         * use; DrivingTestContract declares the same signature.
         */
        Observable<BaseResponse<List<BannerBean>>> getHomeAds(Map<String, Object> params);
    }
}
