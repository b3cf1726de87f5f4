/*
 * Contract for the points earning screen: the Model loads point items and surveys, submits a
 * survey, adds share points, and reads sign-up info, VIP status and VIP exams. The View receives
 * each typed list, an int point total, an int code, a message, a VIP boolean and sign-up info as a
 * fastjson JSONObject. Three Model payloads are untyped Objects, so any typed View call needs a
 * conversion first.
 */
package com.example.lejiaxueche.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.example.lejiaxueche.app.data.bean.SurveyBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface EarnIntegralContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {

        /**
         * The int form of addUserPointShare's boxed Integer, the same pairing as in
         * BookAgainContract.
         */
        void addUserPoint(int integral);

        void commitResult(int code);

        void onGetIntegral(List<IntegralBean> integralBeans);

        void onQuerySurvey(List<SurveyBean> surveyBeans);

        void onQuerySignUpInfoNew(JSONObject jsonObject);

        void onComplete(String msg);

        void onQueryIfVip(boolean isVip);

        void onListVipExam(List<VipExerciseBean> vipExerciseBeans);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<List<IntegralBean>>> getIntegral(RequestBody requestBody);

        Observable<BaseResponse<Object>> commitSurvey(RequestBody requestBody);

        Observable<BaseResponse<Integer>> addUserPointShare(RequestBody requestBody);

        Observable<BaseResponse<List<SurveyBean>>> querySurveyList(RequestBody requestBody);

        Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody requestBody);

        Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody requestBody);

        Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody requestBody);
    }
}
