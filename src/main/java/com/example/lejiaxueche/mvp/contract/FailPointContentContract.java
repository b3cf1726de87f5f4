package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.FailPointContentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for the details of one commonly failed test point (deductId) of subject 2 or 3.
 */
public interface FailPointContentContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 易挂考点详情
         */
        void onGetFailPoint(List<FailPointContentBean> data);
    }

    interface Model extends IModel {
        /**
         * 请求易挂考点详情
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<FailPointContentBean>>> getFailPoint(RequestBody body);
    }
}
