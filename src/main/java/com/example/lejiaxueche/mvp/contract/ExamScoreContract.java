/*
 * Contract for the exam score screen: the Model checks VIP status, gets credit, queries the
 * simulation rank, adds a simulation record and lists VIP exams. The View gets a VIP flag, a
 * credit signal, an int rank and the exam list.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ExamScoreContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {

        void onQueryIfVip(boolean isVip);

        void onGetCreditSuccess();

        /**
         * Takes an int while queryExamSimulRank's payload is an untyped Object, so the rank must
         * be pulled out of that payload first.
         */
        void onGetExamSimulRank(int rank);

        void onListVipExam(List<VipExerciseBean> vipExerciseBeans);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody requestBody);

        /**
         * Takes a Map of parameters instead of a RequestBody, unlike every other request here.
         */
        Observable<BaseResponse<Object>> getCredit(Map<String, Object> params);

        Observable<BaseResponse<Object>> queryExamSimulRank(RequestBody requestBody);

        Observable<BaseResponse<Object>> addSimulationRecond(RequestBody requestBody);

        Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody requestBody);

    }
}
