/*
 * Declares a coach-gift screen. The Model lists gift types, counts gift amounts and pays a gift
 * fee, each as a BaseResponse-wrapped Observable. The View receives the two gift lists and the
 * payment result.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachGiftBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface SendHeartContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetGiftType(List<CoachGiftBean> data);
        /**
         * Uses the same CoachGiftBean list type as onGetGiftType, matching the payload of
         * countTeacherGiftAmount.
         */
        void onGetGiftAmount(List<CoachGiftBean> data);
        void onPayResult(Object data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<CoachGiftBean>>> listTeacherGift(RequestBody body);
        Observable<BaseResponse<List<CoachGiftBean>>> countTeacherGiftAmount(RequestBody body);
        Observable<BaseResponse<Object>> payTeacherGiftFee(RequestBody body);
    }
}
