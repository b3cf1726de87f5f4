/*
 * Handles taps on the top-level class-type list of SignUpNowActivity and switches the sign-up form
 * between two modes. The click passes through a join-point guard: guardedItemClick finds the
 * tapped View, reads the @SingleClick interval and calls doItemClick only when XClickUtil does not
 * report a fast repeat. doItemClick compares the tapped entry with one fixed label. A match turns
 * on online-car mode and loads special class types; any other entry turns it off, rebuilds the
 * regular class-type data and re-triggers the coupon button. The mode is stored in the activity's
 * isOnlineCar flag, which the class-row listeners read later.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.app.utils.click.SingleClickAspect;
import com.example.lejiaxueche.app.utils.click.XClickUtil;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SignUpNowActivity$2 implements OnItemClickListener {

    /**
     * Filled by the static block below during class loading, so onItemClick finds a ready static
     * part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SignUpNowActivity.java", SignUpNowActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 501);
    }

    /**
     * Enclosing activity; all state changed here belongs to it.
     */
    final SignUpNowActivity activity;

    SignUpNowActivity$2(SignUpNowActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{baseQuickAdapter, view, Conversions.intObject(position)});
        guardedItemClick(this, baseQuickAdapter, view, position, makeJP, aspectOf, (ProceedingJoinPoint) makeJP);
    }

    // Runs the click only when it is not a fast repeat on the same view.
    private static void guardedItemClick(SignUpNowActivity$2 listener, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint thisJoinPoint, SingleClickAspect aspect, ProceedingJoinPoint joinPoint) {
        View clickedView = null;
        // The first View argument is the tapped item view; if it is null, the click ends with
        // nothing changed.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (clickedView == null) {
            return;
        }
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        // The interval comes from the @SingleClick on onItemClick, found through the join point's
        // signature.
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        if (!XClickUtil.isFastDoubleClick(clickedView, singleClick.value())) {
            doItemClick(listener, baseQuickAdapter, view, position, joinPoint);
        }
    }

    private static void doItemClick(SignUpNowActivity$2 listener, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint joinPoint) {
        // Entries of chooseClassTypeAdapter must be Strings, and a null entry would throw on
        // equals. Only an exact match with the label enters online-car mode.
        if (((String) listener.activity.chooseClassTypeAdapter.getData().get(position)).equals("从业网约车")) {
            // Online-car mode: the contract row is hidden, isOnlineCar is set, coupon and
            // promotion amounts are zeroed, and the employment and special-type views are shown.
            listener.activity.llSignContract.setVisibility(8);
            listener.activity.isOnlineCar = true;
            listener.activity.couponPrice = 0.0d;
            listener.activity.promoteMoney = 0.0d;
            listener.activity.llEmployment.setVisibility(0);
            listener.activity.vSpecialType.setVisibility(0);
            listener.activity.llSpecialType.setVisibility(0);
            listener.activity.chooseClassTypeAdapter.setPosition(position);
            listener.activity.position = position;
            // reSetUI runs before getSpecialSignUpClassType(true), and the return skips the
            // regular-mode reset below.
            listener.activity.reSetUI();
            listener.activity.getSpecialSignUpClassType(true);
            return;
        }
        // In regular mode the contract row follows ifContract: visible when true, gone otherwise.
        if (listener.activity.ifContract) {
            listener.activity.llSignContract.setVisibility(0);
        } else {
            listener.activity.llSignContract.setVisibility(8);
        }
        listener.activity.isOnlineCar = false;
        // The online-car views are hidden again, since an earlier tap may have shown them.
        listener.activity.llEmployment.setVisibility(8);
        listener.activity.vSpecialType.setVisibility(8);
        listener.activity.llSpecialType.setVisibility(8);
        listener.activity.chooseClassTypeAdapter.setPosition(position);
        listener.activity.position = position;
        // The list is emptied in place, so notifyDataSetChanged is needed for the list view to
        // drop the old rows.
        listener.activity.signUpClassTypeAdapter.getData().clear();
        listener.activity.signUpClassTypeAdapter.notifyDataSetChanged();
        // 0 is View.VISIBLE and 8 is View.GONE.
        listener.activity.llPrice.setVisibility(0);
        listener.activity.llExamFee.setVisibility(8);
        listener.activity.llDefault.setVisibility(0);
        // Coupon state returns to unchecked, with the default label and couponPrice 0, before
        // generateData rebuilds the class data.
        listener.activity.rbCoupon.setChecked(false);
        listener.activity.tvChooseCoupon.setText("请选择优惠券");
        listener.activity.couponPrice = 0.0d;
        listener.activity.generateData();
        // performClick runs rbCoupon's own click handling from that cleared state, after the new
        // data exists.
        listener.activity.rbCoupon.performClick();
    }
}
