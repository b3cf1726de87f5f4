/*
 * Declares the contract for the main screen: registering the device, asking whether to show the
 * red-packet-rain icon, resolving a token, and checking the app version. Every Model call takes a
 * RequestBody and returns an RxJava Observable of BaseResponse. Only queryAppVersion has a typed
 * payload, AppUpdateBean.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.AppUpdateBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * onResolveSuccess takes both phone and token as Strings, and onShowRedPackageRainIcon takes a
 * boolean. Their Model payloads are plain Object, so the values must be pulled out before these
 * callbacks.
 */
public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 解析token结果
         */
        void onResolveSuccess(String phone, String token);

        /**
         * 点击屏幕显示红包雨图标
         *
         * @param isShowFinishedIcon
         */
        void onShowRedPackageRainIcon(boolean isShowFinishedIcon);

        /**
         * 检查当前版本是否是最新版本
         *
         * @param versionBean
         */
        void onQueryAppVersion(AppUpdateBean versionBean);
    }

    /**
     * bindDevice has no matching View callback declared in this contract.
     */
    interface Model extends IModel {
        /**
         * 添加设备到数据库
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> bindDevice(RequestBody body);

        /**
         * 查询是否显示红包雨图标
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> queryRedPackageRainShowTime(RequestBody body);

        /**
         * 解析token 返回手机号
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> resolveToken(RequestBody body);

        /**
         * 检查当前版本是否是最新版本
         *
         * @param body info
         * @return
         */
        Observable<BaseResponse<AppUpdateBean>> queryAppVersion(RequestBody body);
    }
}
