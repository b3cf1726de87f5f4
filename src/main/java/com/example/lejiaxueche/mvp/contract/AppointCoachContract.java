/*
 * Each Model method sends an okhttp RequestBody and returns an RxJava Observable of BaseResponse.
 * The View has one callback per typed result: coach details, schedule days, the courses of a
 * schedule, and booking success.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for booking a coach's course: the coach, the schedule days and their courses.
 */
public interface AppointCoachContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
        /**
         * Shows a loading state with a message chosen by the caller.
         */
        void showLoadingWithDefineMsg(String msg);

        void onAppointSuccess();

        void onGetCourseScheduleInfo(List<CoachScheduleBean> coachScheduleBeans);

        void onGetCoursesBySchedule(List<CourseBean> courseBeans);

        void onGetCoachDetailInfo(CoachDetailInfoBean coachDetailInfoBean);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<List<CourseBean>>> getCoursesBySchedule(RequestBody body);

        /**
         * Its data is typed Object, and none of the View callbacks takes an Object payload.
         */
        Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody body);

        Observable<BaseResponse<Object>> saveUserFormId(RequestBody body);

        /**
         * The bean type matches the parameter of onGetCoachDetailInfo.
         */
        Observable<BaseResponse<CoachDetailInfoBean>> getTeacherDetailInfo(RequestBody body);

        Observable<BaseResponse<List<CoachScheduleBean>>> getCourseScheduleInfo(RequestBody body);

        Observable<BaseResponse<Object>> appointCourse(RequestBody body);
    }
}
