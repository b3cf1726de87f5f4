/*
 * Declares a single-request contract for loading the coach evaluations the user has received. The
 * Model emits a List of MySchoolEvaluateBean.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface MyCoachCommentContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 查看我得的教练评价
         */
        void onGetMyTeacherEvaluate(List<MySchoolEvaluateBean> data);
    }

    /**
     * The Model's list type matches the View callback's parameter, so the data can pass through
     * unchanged.
     */
    interface Model extends IModel {
        /**
         * 查看我得的教练评价
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<MySchoolEvaluateBean>>> getMyTeacherEvaluate(RequestBody body);

    }
}
