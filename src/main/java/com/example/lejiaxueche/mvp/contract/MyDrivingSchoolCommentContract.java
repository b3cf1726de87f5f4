/*
 * A single Model call posts a RequestBody and returns an RxJava Observable of BaseResponse holding
 * MySchoolEvaluateBean entries; the View's one callback takes that list.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for listing the user's driving school evaluations.
 */
public interface MyDrivingSchoolCommentContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 查看我的驾校评价
         */
        void onGetMySchoolEvaluate(List<MySchoolEvaluateBean> data);
    }

    interface Model extends IModel {
        /**
         * The list element type matches the parameter of onGetMySchoolEvaluate.
         */
        Observable<BaseResponse<List<MySchoolEvaluateBean>>> getMySchoolEvaluate(RequestBody body);
    }
}
