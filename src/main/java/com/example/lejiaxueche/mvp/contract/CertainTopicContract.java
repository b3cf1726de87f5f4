/*
 * Contract for one topic's post feed: listPostData loads PostListBean items of the type
 * onGetPostList takes, and changeLikeNum posts a like change with an untyped response. The View
 * also takes an int code and a message string.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface CertainTopicContract {

    interface View extends IView {
        void commitResult(int code);

        void onGetPostList(List<PostListBean> postListBeans);

        void onClickHeart(String msg);

    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody);

        Observable<BaseResponse<List<PostListBean>>> listPostData(RequestBody requestBody);

    }
}
