/*
 * Network calls for a training sign-up and payment flow: sponsor lookup, a coupon list, a licence
 * image upload, and creation of paid, free and tour orders. Each method forwards its argument to
 * the shared Retrofit service and returns the Observable as is. The request therefore runs only
 * when subscribed, and the caller handles threading and failures. The constructor registers two
 * named base URLs on the global RetrofitUrlManager, and onDestroy drops the injected references.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.TrainingSignUpContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class TrainingSignUpModel extends BaseModel implements TrainingSignUpContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TrainingSignUpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");

    }

    @Override
    public Observable<BaseResponse<List<SponsorBean>>> getSponsor(Map<String, Object> param) {
        // Takes a parameter map rather than a body; the service interface decides how the map's
        // entries are sent.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSponsor(param);
    }

    @Override
    public Observable<BaseResponse<List<CouponListBean>>> getTrainingCoupons(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTrainingCoupons(body);
    }

    @Override
    public Observable<BaseResponse<String>> upLoadDriverLicence(MultipartBody.Part file) {
        // The caller must already have wrapped the file as a multipart part, with its form field
        // name and media type. The response payload is typed as a String.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).upLoadDriverLicence(file);

    }

    @Override
    public Observable<BaseResponse<Object>> payOrder(RequestBody body) {
        // This class does no validation of the order body. Each subscription issues a new HTTP
        // request, so resubscribing or retrying this Observable sends the order request again; the
        // same holds for payFreeOrder and generateTourOrder.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).payOrder(body);
    }

    @Override
    public Observable<BaseResponse<Object>> payFreeOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).payFreeOrder(body);
    }

    @Override
    public Observable<BaseResponse<Object>> generateTourOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).generateTourOrder(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
