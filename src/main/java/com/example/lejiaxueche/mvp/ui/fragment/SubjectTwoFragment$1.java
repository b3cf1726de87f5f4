/*
 * Handles taps on the fragment's basic-knowledge menu grid. Each tap is packed into an AspectJ
 * join point and passed through the single-click advice. The advice forwards the position to the
 * fragment's handleOnClick only when XClickUtil does not report the tap as a fast repeat. The
 * static join-point descriptor is built once when the class loads and is shared by every instance;
 * this$0 is the only per-instance state.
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

class SubjectTwoFragment$1 implements OnItemClickListener {
    /**
     * Describes the onItemClick execution join point; the static initializer fills it before any
     * instance exists, so makeJP never sees it unset.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SubjectTwoFragment this$0;

    static {
        ajc$preClinit();
    }

    SubjectTwoFragment$1(SubjectTwoFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The three arguments go into the join point with position boxed, so the advice can scan
        // them by type to find the clicked View.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClick_aroundBody1$advice(this, adapter, view, position, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)point);
    }

    // Runs the click only when it is not a fast repeat of the previous one.
    private static final void onItemClick_aroundBody1$advice(SubjectTwoFragment$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint, SingleClickAspect aspect, ProceedingJoinPoint joinPoint) {
        // The loop stops at the first argument that is a View; for (adapter, view, 5) that is the
        // second element. If no argument is a View, clickedView stays null and the tap is dropped
        // without running the body.
        View clickedView = null;
        Object[] args = joinPoint.getArgs();
        int index = 0;

        while(true) {
            if(index < args.length) {
                Object arg = args[index];
                if(!(arg instanceof View)) {
                    ++index;
                    continue;
                }

                clickedView = (View)arg;
            }

            if(clickedView != null) {
                MethodSignature signature = (MethodSignature)joinPoint.getSignature();
                Method method = signature.getMethod();
                // The annotation is read reflectively from onItemClick, which carries
                // @SingleClick, and its value() is handed to XClickUtil together with the clicked
                // view.
                if(method.isAnnotationPresent(SingleClick.class)) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    if(!XClickUtil.isFastDoubleClick(clickedView, singleClick.value())) {
                        onItemClick_aroundBody0(listener, adapter, view, position, joinPoint);
                    }
                }
            }

            return;
        }
    }

    private static final void onItemClick_aroundBody0(SubjectTwoFragment$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
        // Position is the tapped index in the menu adapter, which the fragment maps to a screen in
        // its switch.
        listener.this$0.handleOnClick(position);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SubjectTwoFragment.java", SubjectTwoFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.lejiaxueche.mvp.ui.fragment.SubjectTwoFragment$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 233);
    }
}
