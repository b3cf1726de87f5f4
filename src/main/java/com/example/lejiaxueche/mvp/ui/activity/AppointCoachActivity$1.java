/*
 * Handles taps on the schedule (date) list of AppointCoachActivity. Each click is packed into an
 * AspectJ join point and passed through the single-click check. Only a click that XClickUtil does
 * not judge a fast repeat on the same view reaches the body. The body passes the position to the
 * adapter, stores that date's schedule id on the activity and asks the activity to load its
 * courses. This relies on the activity's coachScheduleBeans holding the same list the adapter
 * shows.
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

class AppointCoachActivity$1 implements OnItemClickListener {
  /**
   * Static description of onItemClick's execution, built once in the static initializer and reused
   * by every click to make its join point.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final AppointCoachActivity activity;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory;
    ajc$tjp_0 = (factory = new Factory("AppointCoachActivity.java", AppointCoachActivity$1.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onItemClick",
        "com.example.lejiaxueche.mvp.ui.activity.AppointCoachActivity$1",
        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
        "void"), 139);
  }

  AppointCoachActivity$1(final AppointCoachActivity activity) {
    this.activity = activity;
  }
  
  @SingleClick
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // Packs the three arguments, with position boxed, so the advice can scan them for the clicked
    // View.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { adapter, view, Conversions.intObject(position) });
    onItemClickAdvice(this, adapter, view, position, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  // @SingleClick: ignores repeated clicks on the same view within the annotated interval
  private static final void onItemClickAdvice(AppointCoachActivity$1 listener, BaseQuickAdapter adapter,
      View view, int position, JoinPoint thisJoinPoint, SingleClickAspect aspectInstance,
      ProceedingJoinPoint joinPoint) {
    View clickedView = null;
    // Takes the first View among the arguments, which here is the view parameter; with no View the
    // click is dropped instead of run.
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
    // The interval comes from the @SingleClick annotation on the method the signature resolves to,
    // and a method without it drops the click too.
    if (!method.isAnnotationPresent(SingleClick.class)) {
      return;
    }
    SingleClick singleClick = method.getAnnotation(SingleClick.class);
    if (!XClickUtil.isFastDoubleClick(clickedView, singleClick.value())) {
      onItemClickBody(listener, adapter, view, position, joinPoint);
    }
  }

  private static final void onItemClickBody(AppointCoachActivity$1 listener, BaseQuickAdapter adapter,
      View view, int position, JoinPoint point) {
    // The same index is read from coachScheduleBeans next, which matches the adapter rows because
    // onGetCourseScheduleInfo gives both the same list.
    listener.activity.coachScheduleAdapter.setPosition(position);
    AppointCoachActivity activity = listener.activity;
    activity.scheduleId = activity.coachScheduleBeans.get(position).getScheduleId();
    // Requests courses for the newly stored scheduleId; the reply arrives in
    // onGetCoursesBySchedule.
    listener.activity.getCourseBySchedule();
  }
}
