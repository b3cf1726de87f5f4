/*
 * Contract for a booking record screen with one request and one callback. getPracticeOrderDetail
 * emits a BaseResponse wrapping a list of PracticeOrderDetailBean, the element type
 * onGetPracticeOrderDetail takes.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.PracticeOrderDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface BookRecordContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {

        void onGetPracticeOrderDetail(List<PracticeOrderDetailBean> practiceOrderDetailBeans);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<List<PracticeOrderDetailBean>>> getPracticeOrderDetail(RequestBody requestBody);
    }
}
