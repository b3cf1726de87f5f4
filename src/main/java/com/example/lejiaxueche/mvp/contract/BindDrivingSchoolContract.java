/*
 * Declares the View callbacks and Model requests for binding a user to a driving school. Each
 * Model method takes a prepared RequestBody and returns an RxJava Observable of BaseResponse. The
 * payload types line up with the View callbacks; for example, a DrivingSchoolBean list feeds both
 * the school list and the bound school.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.CommitBindSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface BindDrivingSchoolContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
        void onGetSchoolList(List<DrivingSchoolBean> schoolBeans);

        void onGetBindSchool(List<DrivingSchoolBean> schoolBeans);

        /**
         * Takes no argument, so it can only signal that the SMS check finished; getCheckSms leaves
         * its payload untyped as Object.
         */
        void onGetCheckSms();

        void onGetVipUserCount(int count);

        void onGetCommitBindSchool(CommitBindSchoolBean commitBindSchoolBean);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {

        Observable<BaseResponse<List<DrivingSchoolBean>>> getDrivingList(RequestBody requestBody);

        Observable<BaseResponse<List<DrivingSchoolBean>>> getBindSchool(RequestBody requestBody);

        Observable<BaseResponse<Object>> getCheckSms(RequestBody requestBody);  //短信校验

        Observable<BaseResponse<Object>> getSendSms(RequestBody requestBody);

        /**
         * The payload is a boxed Integer while onGetVipUserCount takes a primitive int, so
         * unboxing a null count to pass it on would throw a NullPointerException.
         */
        Observable<BaseResponse<Integer>> queryVipUserCount(RequestBody requestBody);

        Observable<BaseResponse<CommitBindSchoolBean>> getCommitBindSchool(RequestBody requestBody);
    }
}
