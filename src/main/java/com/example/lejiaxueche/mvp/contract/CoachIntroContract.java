/*
 * One Model call posts a RequestBody and emits a BaseResponse wrapping a CoachIntroBean; the
 * View's single callback takes that bean.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CoachIntroBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Contract for a coach's introduction.
 */
public interface CoachIntroContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
        void onGetCoachIntro(CoachIntroBean coachIntroBean);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        /**
         * Its data type is the same bean that onGetCoachIntro takes.
         */
        Observable<BaseResponse<CoachIntroBean>> getCoachIntro(RequestBody requestBody);
    }
}
