package com.example.lejiaxueche.slc.app.module.user.data.repository.remote;

import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.module.user.data.entity.BaseUserInfo;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用户接口.
 */

public interface UserService {

    /**
     * 发送验证码.
     */
    @POST("sendSms")
    @Headers("isNeedBodyAgain: true")
    Observable<SlcEntity<Object>> sendVerificationCode(@Body Map<String, Object> body);

    /**
     * 登录
     */
    @POST("login/app")
    Observable<SlcEntity<List<UserInfo>>> login(@Body Map<String, Object> body);

    /**
     * 查询用户可选账号
     */
    @POST("login/chooseAccount")
    Observable<SlcEntity<Object>> chooseAccount(@Body Map<String, Object> body);

    /**
     * 根据手机号查询用户信息
     */
    @POST("getUserInfoByMobile")
    Observable<SlcEntity<BaseUserInfo>> getUserInfoByMobile(@Body Map<String, Object> body);
}
