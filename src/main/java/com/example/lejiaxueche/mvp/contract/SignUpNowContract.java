/*
 * Declares the enrolment screen. The Model supplies class types, sponsors, coupons, contract
 * archive status, profession types, introducer lookup and saving, student info, online schools,
 * sign-up places, promotion data and share points, each as a BaseResponse-wrapped Observable, and
 * the View receives the results. getSponsor and getStudentInfo take a Map of parameters; the
 * others take a request body. Several View callbacks differ in type from the Model payloads, so
 * the caller converts between them.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.OnlineSignUpSchoolsBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ProfessionBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignUpStudentBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SpecialCouponBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface SignUpNowContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetSignUpClassType(List<ClassTypeBean> data);
        /**
         * Adds a boolean beside the list; getSignUpSpecialClassType returns the same ClassTypeBean
         * list type as getSignUpClassType.
         */
        void onGetSpecialSignUpClassType(boolean flag,List<ClassTypeBean> data);
        void onGetSponsor(List<SponsorBean> data);
        void onGetCoupons(List<CouponListBean> data);
        /**
         * Takes a boolean, while the payload of getArchiveContract is an untyped Object.
         */
        void onGetArchiveContract(boolean flag);

        void onGetProfessionBusiType(List<ProfessionBean> data);
        /**
         * Matches the SponsorBean payload type of queryIntroducerInfo.
         */
        void onGetIntroduceInfo(SponsorBean data);
        void onGetStudentInfo(SignUpStudentBean data);

        void onGetIntroduceListByPhoneNo(List<SponsorBean> data);

        void onGetOnlineSignUpSchool(List<OnlineSignUpSchoolsBean> data);

        /**
         * Takes a double, while getStuOnlinePromote returns a SpecialCouponBean, so the number has
         * to be read out of that bean.
         */
        void onGetStuOnlinePromote(double data);

        void onGetSignUpPlace(List<CollectionPointBean> data);

        /**
         * Its int matches the Integer payload type of addUserPointShare; a null Integer would fail
         * when unboxed.
         */
        void addUserPoint(int  data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<ClassTypeBean>>> getSignUpClassType(RequestBody body);
        Observable<BaseResponse<List<ClassTypeBean>>> getSignUpSpecialClassType(RequestBody body);
        Observable<BaseResponse<List<SponsorBean>>> getSponsor(Map<String, Object> params);
        Observable<BaseResponse<List<CouponListBean>>> getCoupons(RequestBody body );
        Observable<BaseResponse<Object>> getArchiveContract(RequestBody body);

        Observable<BaseResponse<List<ProfessionBean>>> getProfessionBusiType(RequestBody body);
        Observable<BaseResponse<SponsorBean>> queryIntroducerInfo(RequestBody body);
        Observable<BaseResponse<SignUpStudentBean>> getStudentInfo(Map<String, Object> params);
        /**
         * Returns a String payload and has no View callback of its own.
         */
        Observable<BaseResponse<String>> saveIntroducerInfo(RequestBody body);

        Observable<BaseResponse<List<SponsorBean>>> queryIntroduceByPhoneNo(RequestBody body);

        Observable<BaseResponse<List<OnlineSignUpSchoolsBean>>> getOnlineSignUpSchools(RequestBody body);

        Observable<BaseResponse<List<CollectionPointBean>>> getSignUpPlace(RequestBody body);
        Observable<BaseResponse<SpecialCouponBean>> getStuOnlinePromote(RequestBody body);

        Observable<BaseResponse<Integer>> addUserPointShare(RequestBody body);
    }
}
