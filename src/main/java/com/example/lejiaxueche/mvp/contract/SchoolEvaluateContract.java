/*
 * Declares a school-review screen. The Model loads school detail, label counts and review lists,
 * and adds or removes likes, each as a BaseResponse-wrapped Observable. The View receives the
 * detail, reviews, label summary and like result.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.EvaluateTopCountBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface SchoolEvaluateContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetSchoolDetail(SchoolIntroBean data);
        void onGetSchoolEvaluateList(List<SchoolEvaluateBean>  data);
        void onGetSchoolEvaluateSum(List<EvaluateTopCountBean>  data);

        /**
         * Takes an int, although both like calls return an untyped Object payload.
         */
        void onHandleAgree(int  data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<SchoolIntroBean>> getSchoolDetail(@Body RequestBody body);
        Observable<BaseResponse<List<EvaluateTopCountBean>>> queryCountOfSchoolLabel(RequestBody body);
        Observable<BaseResponse<List<SchoolEvaluateBean>>> querySchoolEvaluateList(RequestBody body);

        /**
         * Neither like call has its own View callback; onHandleAgree is the only like-related one.
         */
        Observable<BaseResponse<Object>> deleteLikeDataByType(RequestBody body);
        Observable<BaseResponse<Object>> insertLikeDataByType(RequestBody body);
    }
}
