/*
 * Builds request bodies with SlcParam and calls the UserService endpoints through a service proxy
 * made by SlcNu, adding the scheduler transformer from SlcRxJavaUtils to each returned Observable.
 */
package com.example.lejiaxueche.slc.app.module.user.data.repository.remote;

import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;

import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.utils.SmsValueUtils;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * 用户接口.
 */

public class UserServiceRepository {

    /**
     * Sends the phone number under mobile and the code under code; the request is made when the
     * returned Observable is subscribed.
     */
    public static Observable<SlcEntity<List<UserInfo>>> login(String msisdn, String code) {
        UserService userService = SlcNu.getInstance().create(UserService.class);
        return userService.login(SlcParam.newBuilder()
                .put("mobile", msisdn)
                .put("code", code)
                .build())
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }

    public static Observable<SlcEntity<Object>> sendVerificationCode(String msisdn) {
        UserService userService = SlcNu.getInstance().create(UserService.class);
        // The body also carries sendType 1 and a value from SmsValueUtils.
        return userService.sendVerificationCode(SlcParam.newBuilder()
                .put("msisdn", msisdn)
                .put("sendType", "1")
                .put("value", SmsValueUtils.getFinalSmsValue())
                .build())
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }
}
