/*
 * Contract for the coupon list screen: the Model fetches a product video, sign-up info, the coupon
 * list and VIP status, and posts coupon use, each as an Observable of BaseResponse. The View takes
 * the video bean, the coupons and booleans for coupon use and VIP status. Sign-up info reaches the
 * View as a fastjson JSONObject, although its request payload is a plain Object.
 */
package com.example.lejiaxueche.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface CouponListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {

        void onGetProductVideo(ProductVideoBean productVideoBean);

        void onQuerySignUpInfoNew(JSONObject jsonObject);

        void onSuccessCoupon(List<CouponListBean> couponListBeans);

        void onUseSuccess(boolean succuss);

        void onQueryIfVip(boolean queryIf);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<ProductVideoBean>> getProductVideo(RequestBody requestBody);

        Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody requestBody);

        Observable<BaseResponse<List<CouponListBean>>> queryUserCouponList(RequestBody requestBody);

        Observable<BaseResponse<Object>> useCoupon(RequestBody requestBody);

        Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody requestBody);
    }
}
