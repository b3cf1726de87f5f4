/*
 * Serves one training-field screen with four requests: the field list, the student's visit-site
 * record, joining a visit and booking one. Only the field list and the visit-site record have a
 * View callback of matching type.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.StuVisitSiteBean;
import com.example.lejiaxueche.mvp.model.bean.signup.TrainFieldBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface SchoolFieldDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetSchoolBaseList(List<TrainFieldBean> data);

        void onStuVisitSiteList(StuVisitSiteBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<StuVisitSiteBean>> getStudentJoinVisitSiteInfo(RequestBody body);

        /**
         * This and appointVisitSite return BaseResponse<Object>, so their payload has no declared
         * shape and no View callback takes it.
         */
        Observable<BaseResponse<Object>> addStudentJoinVisitSiteInfo(RequestBody body);

        Observable<BaseResponse<List<TrainFieldBean>>> getSchoolBaseList(RequestBody body);

        Observable<BaseResponse<Object>> appointVisitSite(RequestBody body);
    }
}
