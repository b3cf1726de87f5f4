/*
 * Two separate Model calls each post a RequestBody and return an RxJava Observable of BaseResponse
 * with a list: exchange records and points bill entries. Each list has its own View callback.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ExchangeRecordBean;
import com.example.lejiaxueche.app.data.bean.IntegralBillBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for the user's exchange records and points bill.
 */
public interface ExchangeRecordContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
        /**
         * The element type matches the data of getExchangeRecord.
         */
        void onGetExchangeRecord(List<ExchangeRecordBean> exchangeRecordBeans);

        /**
         * The element type matches the data of getIntegralBill.
         */
        void onGetIntegralBill(List<IntegralBillBean> integralBillBeans);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<List<ExchangeRecordBean>>> getExchangeRecord(RequestBody requestBody);

        Observable<BaseResponse<List<IntegralBillBean>>> getIntegralBill(RequestBody requestBody);
    }
}
