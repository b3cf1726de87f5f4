/*
 * Provides the login screen's server calls: sending an SMS code, logging in, looking up a user by
 * mobile number, choosing an account, and fetching an SmsKeyValue. Each method calls a LejServices
 * method and returns its Observable unchanged. Any order between these calls is therefore decided
 * by the presenter, not here.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.SmsKeyValue;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.LoginContract;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
        // A third key, "test", maps to a fixed private-network host; only service methods that
        // name this key are sent there.
        RetrofitUrlManager.getInstance().putDomain("test", "http://192.168.2.113:8862/");
    }

    /**
     * 发送短信验证码接口
     */
    @Override
    public Observable<BaseResponse<Object>> sendSafetyCode(RequestBody body) {
        // The contract name and the service name differ: sendSafetyCode is carried out by
        // LejServices.getSafetyCode.
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .getSafetyCode(body);
    }


    @Override
    public Observable<BaseResponse<List<UserInfo>>> onLogin(RequestBody body) {
        // The result is a list of UserInfo, not a single one, so callers must handle zero, one or
        // several entries.
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .login(body);
    }

    /**
     * 通过手机号码获取用户信息
     *
     * @param body
     * @return
     */
    @Override
    public Observable<BaseResponse<Object>> getUserInfoByMobile(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .getUserInfoByMobile(body);
    }

    @Override
    public Observable<BaseResponse<Object>> chooseAccount(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .chooseAccount(body);
    }

    @Override
    public Observable<BaseResponse<SmsKeyValue>> getSmsKeyValue() {
        // The only call here without a request body; it needs nothing from the caller.
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .getSmsKeyValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
