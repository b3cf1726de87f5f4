/*
 * Handles taps on the special class-type list of SignUpNowActivity and filters out rapid repeats
 * before changing the screen. onItemClick wraps its arguments in an AspectJ join point built from
 * the static part prepared at class load. guardedItemClick takes the tapped View and the
 * @SingleClick interval from that join point. Only when XClickUtil does not flag a fast repeat
 * does doItemClick reset the price area, coupon choice and business-type field, then request
 * business types for the chosen entry. Every change lands on the enclosing activity, reached
 * through the activity field.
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

class SignUpNowActivity$13 implements OnItemClickListener {

    /**
     * Static description of the onItemClick execution. It stays null until the static block below
     * runs. That block must come after this declaration, because static initializers run in
     * textual order and a later "= null" would overwrite the assigned value.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SignUpNowActivity.java", SignUpNowActivity$13.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity$13", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 1194);
    }

    /**
     * Enclosing activity whose views, adapters and fields each click changes; set once by the
     * constructor.
     */
    final SignUpNowActivity activity;

    SignUpNowActivity$13(SignUpNowActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
        // The position is boxed so the join point's argument array matches the (adapter, view,
        // position) signature recorded in ajc$tjp_0.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{baseQuickAdapter, view, Conversions.intObject(position)});
        guardedItemClick(this, baseQuickAdapter, view, position, makeJP, aspectOf, (ProceedingJoinPoint) makeJP);
    }

    // Runs the click only when it is not a fast repeat on the same view.
    private static void guardedItemClick(SignUpNowActivity$13 listener, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint thisJoinPoint, SingleClickAspect aspect, ProceedingJoinPoint joinPoint) {
        View clickedView = null;
        // Takes the first View among the arguments, which here is the tapped view. If that view is
        // null, the click is dropped with nothing changed.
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
        // The interval passed to XClickUtil comes from the @SingleClick on onItemClick, which the
        // join point's signature resolves to.
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        if (!XClickUtil.isFastDoubleClick(clickedView, singleClick.value())) {
            doItemClick(listener, baseQuickAdapter, view, position, joinPoint);
        }
    }

    private static void doItemClick(SignUpNowActivity$13 listener, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint joinPoint) {
        // Marks the tapped row in the special-type list and keeps its index in specialPos.
        listener.activity.chooseSpecialClassTypeAdapter.setPosition(position);
        listener.activity.specialPos = position;
        // The class-type list is emptied in place, so the adapter must be notified or the list
        // view keeps showing the old rows.
        listener.activity.signUpClassTypeAdapter.getData().clear();
        listener.activity.signUpClassTypeAdapter.notifyDataSetChanged();
        // 0 is View.VISIBLE and 8 is View.GONE: the price and default rows show and the exam-fee
        // row hides.
        listener.activity.llPrice.setVisibility(0);
        listener.activity.llExamFee.setVisibility(8);
        listener.activity.llDefault.setVisibility(0);
        // Any earlier coupon choice is dropped: the radio is unchecked, the label reset and
        // couponPrice set back to 0.
        listener.activity.rbCoupon.setChecked(false);
        listener.activity.tvChooseCoupon.setText("请选择优惠券");
        listener.activity.couponPrice = 0.0d;
        listener.activity.generateSpecialData();
        // Text is cleared before the hint is set so the field shows the hint.
        listener.activity.tvSpecialType.setText((CharSequence) null);
        listener.activity.tvSpecialType.setHint("请选择业务类型");
        // position must be a valid index into listSpecialType, and its entries must be Strings, or
        // the get or the cast throws.
        listener.activity.getProfessionBusiType((String) listener.activity.listSpecialType.get(position));
    }
}
