package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.FailPointBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for the list of commonly failed test points of one subject.
 */
public interface FailPointContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 易挂考点列表
         */
        void onGetFailPointList(List<FailPointBean> data);
    }

    interface Model extends IModel {
        /**
         * 请求易挂考点
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<FailPointBean>>> getFailPointList(RequestBody body);
    }
}
