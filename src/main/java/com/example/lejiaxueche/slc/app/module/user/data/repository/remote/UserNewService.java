package com.example.lejiaxueche.slc.app.module.user.data.repository.remote;

import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.module.user.data.entity.BaseUserInfo;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户接口.
 */

public interface UserNewService {

    /**
     * 发送验证码.
     *
     * @param phone 手机号
     */
    @POST("/blade-lejia-app/ljApp/login/appLogin")
    Observable<SlcEntity<Object>> sendVerificationCode(@Query("phones") String phone);

    /**
     * 登录
     */
    @POST("/blade-lejia-app/ljApp/login/loginByPhoneAndCode")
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
