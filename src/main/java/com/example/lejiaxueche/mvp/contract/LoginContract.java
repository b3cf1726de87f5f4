/*
 * Declares the login contract: sending a phone verification code, logging in, fetching user info
 * by mobile number, choosing an account identity, and fetching SMS key settings. Login's
 * BaseResponse carries a List of UserInfo, which matches the View's onLoginSuccess parameter. The
 * other results are typed as plain Object.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.SmsKeyValue;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {

        /**
         * 登陆结果
         */
        void onLoginSuccess(List<UserInfo> data);

        /**
         * 获取用户信息
         */
        void onGetUserInfoByMobile(Object data);

        /**
         * 发送安全码结果
         */
        void onSendSafetyCodeSuccess();

        /**
         * 查询用户选择身份
         */
        void onQueryAccount(Object data);

    }

    /**
     * Every call here but getSmsKeyValue takes a prebuilt RequestBody; getSmsKeyValue takes no
     * arguments.
     */
    interface Model extends IModel {
        /**
         * 登陆
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<UserInfo>>> onLogin(RequestBody body);

        /**
         * 发送手机验证码
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> sendSafetyCode(RequestBody body);

        /**
         * 获取用户信息
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> getUserInfoByMobile(RequestBody body);

        /**
         * Takes a RequestBody and emits an untyped Object payload, so any consumer has to check
         * and cast the data itself.
         */
        Observable<BaseResponse<Object>> chooseAccount(RequestBody body);

        /**
         * 获取短信相关的key
         *
         * @return
         */
        Observable<BaseResponse<SmsKeyValue>> getSmsKeyValue();
    }
}
