/*
 * Links the withdrawal-records screen to a Model that returns withdrawal records and income
 * entries from RequestBody-encoded queries as RxJava Observables of BaseResponse, with one View
 * callback for each list.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.MyIncomeBean;
import com.example.lejiaxueche.mvp.model.bean.mine.WithDrawRecordBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface WithDrawRecordsContract {

    interface View extends IView {

        void onGetWithDrawRecords(List<WithDrawRecordBean> list);

        void onGetIncomeData(List<MyIncomeBean> list);
    }

    interface Model extends IModel {

        /**
         * The list element types match the two View callbacks, so payloads can be handed over
         * without conversion.
         */
        Observable<BaseResponse<List<WithDrawRecordBean>>> getWithDrawData(RequestBody requestBody);

        Observable<BaseResponse<List<MyIncomeBean>>> getIncomeData(RequestBody requestBody);
    }
}
