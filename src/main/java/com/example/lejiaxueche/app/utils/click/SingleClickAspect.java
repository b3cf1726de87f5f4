package com.example.lejiaxueche.app.utils.click;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Runs a @SingleClick method only when its click is not a fast repeat on the same view. The woven
 * listeners take the one instance from aspectOf().
 */
@Aspect
public class SingleClickAspect {
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Proceeds with the click when the method's first View argument was not clicked within the
     * interval that the method's @SingleClick gives. A method without a View argument or without
     * the annotation does not proceed.
     */
    @Around("execution(@com.example.lejiaxueche.app.utils.click.SingleClick * *(..))")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view == null) {
            return;
        }
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        if (!XClickUtil.isFastDoubleClick(view, singleClick.value())) {
            joinPoint.proceed();
        }
    }
}
