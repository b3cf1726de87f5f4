/*
 * Each Model call posts a RequestBody and returns an RxJava Observable of BaseResponse. The View
 * has one callback per result: sign-up ids, AI sign-up entries, simulator machines, booked AI
 * courses and cancel success.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorRecordBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for booking a simulator: the student's school, its campuses, their machines and the
 * booked courses.
 */
public interface AppointSimulatorContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
        void onCancelSuccess();

        /**
         * Gets the school and sign-up ids as two strings, whereas the data of querySignUpInfoNew
         * is typed Object.
         */
        void onGetSignUpInfoNew(String schoolId, String signUpId);

        void onGetSignUpOfAI(List<SignUpOfAIBean> signUpOfAIBeans);

        /**
         * The element type matches the data of getMachineList.
         */
        void onGetMachineList(List<SimulatorBean> simulatorBeans);

        void onGetAICourseList(List<SimulatorRecordBean> recordBeans);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody body);

        Observable<BaseResponse<List<SignUpOfAIBean>>> querySignUpOfAI(RequestBody body);

        Observable<BaseResponse<List<SimulatorBean>>> getMachineList(RequestBody body);

        Observable<BaseResponse<Object>> cancelAI(RequestBody body);

        /**
         * The element type matches the parameter of onGetAICourseList.
         */
        Observable<BaseResponse<List<SimulatorRecordBean>>> getAICourseList(RequestBody body);
    }
}
