/*
 * Handles taps on rows of the sign-up class-type list: it turns the row's selection on or off,
 * then refreshes the coupon part of the form. onItemClick builds an AspectJ join point from the
 * static part set up at class load and hands it to guardedItemClick. guardedItemClick finds the
 * tapped View, reads the @SingleClick interval and calls doItemClick only when XClickUtil does not
 * flag a fast repeat. doItemClick leaves at most one ClassInfoBean selected and records the tapped
 * index in the activity's pos. It then takes the path chosen by the activity's isOnlineCar flag.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.app.utils.click.SingleClickAspect;
import com.example.lejiaxueche.app.utils.click.XClickUtil;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SignUpNowActivity$3 implements OnItemClickListener {

    /**
     * Assigned by the static block below when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SignUpNowActivity.java", SignUpNowActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity$3", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 552);
    }

    /**
     * Enclosing activity that holds the adapter, views and fields changed here.
     */
    final SignUpNowActivity activity;

    SignUpNowActivity$3(SignUpNowActivity activity) {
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
    private static void guardedItemClick(SignUpNowActivity$3 listener, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint thisJoinPoint, SingleClickAspect aspect, ProceedingJoinPoint joinPoint) {
        View clickedView = null;
        // The first View argument is the tapped row; if it is null, the click is dropped.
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
        // The interval comes from the @SingleClick on onItemClick, resolved through the join
        // point's signature.
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        if (!XClickUtil.isFastDoubleClick(clickedView, singleClick.value())) {
            doItemClick(listener, baseQuickAdapter, view, position, joinPoint);
        }
    }

    private static void doItemClick(SignUpNowActivity$3 listener, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint joinPoint) {
        // Tapping the selected row clears every row; tapping any other row selects it and clears
        // the rest. Example with three rows and row 1 selected: tapping row 1 leaves all three
        // false and checks rbCoupon, while tapping row 2 makes only row 2 true and unchecks
        // rbCoupon.
        if (((ClassTypeBean.ClassInfoBean) listener.activity.signUpClassTypeAdapter.getData().get(position)).isSelected()) {
            for (int i = 0; i < listener.activity.signUpClassTypeAdapter.getData().size(); i++) {
                ((ClassTypeBean.ClassInfoBean) listener.activity.signUpClassTypeAdapter.getData().get(i)).setSelected(false);
            }
            // pos and the adapter position take the tapped index even though no row is selected
            // after this branch.
            listener.activity.pos = position;
            listener.activity.signUpClassTypeAdapter.setPosition(position);
            // 0 is View.VISIBLE, so the price row shows in both branches.
            listener.activity.llPrice.setVisibility(0);
            listener.activity.rbCoupon.setChecked(true);
        } else {
            for (int i = 0; i < listener.activity.signUpClassTypeAdapter.getData().size(); i++) {
                if (i == position) {
                    ((ClassTypeBean.ClassInfoBean) listener.activity.signUpClassTypeAdapter.getData().get(position)).setSelected(true);
                } else {
                    ((ClassTypeBean.ClassInfoBean) listener.activity.signUpClassTypeAdapter.getData().get(i)).setSelected(false);
                }
            }
            listener.activity.pos = position;
            listener.activity.signUpClassTypeAdapter.setPosition(position);
            listener.activity.llPrice.setVisibility(0);
            listener.activity.rbCoupon.setChecked(false);
        }
        // Outside online-car mode, rbCoupon's own click handling runs from the checked state just
        // set, and the method ends.
        if (!listener.activity.isOnlineCar) {
            listener.activity.rbCoupon.performClick();
            return;
        }
        // In online-car mode the coupon button is forced checked and its label set to a fixed
        // text, then handleClick receives the row at pos with true.
        listener.activity.rbCoupon.setChecked(true);
        listener.activity.tvChooseCoupon.setText("0张可用");
        // pos was set just above, so this is the tapped row; it must still be a valid index into
        // the adapter's data.
        listener.activity.handleClick((ClassTypeBean.ClassInfoBean) listener.activity.signUpClassTypeAdapter.getData().get(listener.activity.pos), true);
    }
}
