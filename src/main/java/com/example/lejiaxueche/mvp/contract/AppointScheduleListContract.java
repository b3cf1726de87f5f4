/*
 * The Model fetches the booked-course list and posts cancellations and user form ids, each as an
 * RxJava Observable of BaseResponse; the View gets either the list or a cancel signal.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for the student's booked courses, with cancelling.
 */
public interface AppointScheduleListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
        void onGetScheduleList(List<AppointScheduleBean> recordBeanList);

        void onCancelSuccess();
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<Object>> saveUserFormId(RequestBody body);

        /**
         * Its data is typed Object; the matching View callback, onCancelSuccess, takes no
         * arguments.
         */
        Observable<BaseResponse<Object>> cancelAI(RequestBody body);

        Observable<BaseResponse<List<AppointScheduleBean>>> getAppointScheduleList(RequestBody body);
    }
}
