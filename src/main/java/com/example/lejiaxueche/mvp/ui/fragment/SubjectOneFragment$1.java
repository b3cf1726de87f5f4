/*
 * Handles taps on the practice menu of SubjectOneFragment while dropping rapid repeat taps. Each
 * tap builds an AspectJ join point for onItemClick and passes it, with the SingleClickAspect
 * instance, to onItemClickAdvice. The advice times the tapped view against the interval in the
 * SingleClick annotation. Only a tap outside that interval reaches onItemClickBody, which forwards
 * the position to the fragment with category 0.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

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

class SubjectOneFragment$1 implements OnItemClickListener {
    /**
     * Static description of onItemClick's execution, built once in the static block and shared by
     * every instance; each call wraps it in a fresh join point.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;
    /**
     * Owning fragment, whose handleJumpOperation receives every accepted tap.
     */
    final SubjectOneFragment fragment;

    static {
        Factory factory = new Factory("SubjectOneFragment.java", SubjectOneFragment$1.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.example.lejiaxueche.mvp.ui.fragment.SubjectOneFragment$1",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                        "void"), 219);
    }

    SubjectOneFragment$1(SubjectOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The int position is boxed so the argument array matches the declared parameters adapter,
        // view, position.
        JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClickAdvice(this, adapter, view, position, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 防止快速重复点击：只有非快速连击时才执行点击逻辑
    private static final void onItemClickAdvice(SubjectOneFragment$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // The first View among the arguments is the one timed. The adapter comes first but is not
        // a View, so the tapped item view is picked. With no View nothing runs.
        for (Object obj : proceedingJoinPoint.getArgs()) {
            if (obj instanceof View) {
                clickedView = (View) obj;
                break;
            }
        }
        if (clickedView != null) {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            // The interval is read from the SingleClick annotation on onItemClick itself; without
            // that annotation the tap is dropped.
            if (!method.isAnnotationPresent(SingleClick.class)) {
                return;
            }
            SingleClick singleClick = method.getAnnotation(SingleClick.class);
            if (!XClickUtil.isFastDoubleClick(clickedView, singleClick.value())) {
                onItemClickBody(listener, adapter, view, position, proceedingJoinPoint);
            }
        }
    }

    private static final void onItemClickBody(SubjectOneFragment$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // Category 0 marks the practice menu, so position 2 here opens the VIP check, not the exam
        // menu's error collection.
        listener.fragment.handleJumpOperation(0, position);
    }
}
