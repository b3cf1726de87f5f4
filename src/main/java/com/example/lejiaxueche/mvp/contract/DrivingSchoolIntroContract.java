/*
 * Contract for a driving school's intro page with two typed pairs. getSchoolDetail yields a
 * SchoolIntroBean for onGetSchoolDetail, and getEvaluateState yields an EvaluateStateBean for
 * onGetEvaluateState, each wrapped in BaseResponse.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.EvaluateStateBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DrivingSchoolIntroContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
        void onGetSchoolDetail(SchoolIntroBean schoolIntroBean);
        void onGetEvaluateState(EvaluateStateBean evaluateStateBean);

    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<SchoolIntroBean>> getSchoolDetail(RequestBody requestBody);

        Observable<BaseResponse<EvaluateStateBean>> getEvaluateState(RequestBody requestBody);
    }
}
