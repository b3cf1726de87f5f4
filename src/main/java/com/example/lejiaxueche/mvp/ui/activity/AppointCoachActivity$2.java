/*
 * Handles taps on child views inside a course row, using the same single-click check as the
 * schedule list. An accepted tap copies the chosen course's time, length, id and name onto the
 * activity, then opens the booking dialog. The order matters. showAppointCourseDialog reads
 * appointTime and courseTime, and appointCourse later reads courseId and courseName from those
 * activity fields once the dialog is confirmed.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.app.utils.SimpleDateUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.app.utils.click.SingleClickAspect;
import com.example.lejiaxueche.app.utils.click.XClickUtil;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AppointCoachActivity$2 implements OnItemChildClickListener {
  /**
   * Join point description for onItemChildClick, created once when the class loads and shared by
   * every tap.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final AppointCoachActivity activity;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory;
    ajc$tjp_0 = (factory = new Factory("AppointCoachActivity.java", AppointCoachActivity$2.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onItemChildClick",
        "com.example.lejiaxueche.mvp.ui.activity.AppointCoachActivity$2",
        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
        "void"), 151);
  }

  AppointCoachActivity$2(final AppointCoachActivity activity) {
    this.activity = activity;
  }
  
  @SingleClick
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Boxes position and bundles the arguments so the advice can find the clicked View among them.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { adapter, view, Conversions.intObject(position) });
    onItemChildClickAdvice(this, adapter, view, position, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  // @SingleClick: ignores repeated clicks on the same view within the annotated interval
  private static final void onItemChildClickAdvice(AppointCoachActivity$2 listener,
      BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint,
      SingleClickAspect aspectInstance, ProceedingJoinPoint joinPoint) {
    View clickedView = null;
    // The first View argument is the tapped child view; if none is found, the tap is ignored.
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
    SingleClick singleClick = method.getAnnotation(SingleClick.class);
    // value() supplies the interval given to XClickUtil, and a repeat tap on the same view inside
    // it stops here without touching the activity.
    if (!XClickUtil.isFastDoubleClick(clickedView, singleClick.value())) {
      onItemChildClickBody(listener, adapter, view, position, joinPoint);
    }
  }

  private static final void onItemChildClickBody(AppointCoachActivity$2 listener, BaseQuickAdapter adapter,
      View view, int position, JoinPoint point) {
    // The adapter's data is courseBeansHandle, not courseBeans, so reading through the adapter
    // keeps position aligned with the rows on screen.
    AppointCoachActivity activity = listener.activity;
    // the position refers to the adapter's (filtered) course list
    CourseBean course = (CourseBean) adapter.getData().get(position);
    //上课时间
    activity.appointTime = course.getScheduleDateStr() + " " + course.getDuration();
    //课程时长--需要把时分秒算成时长（小时）
    activity.courseTime = SimpleDateUtil.getGapCountHour(course.getEndDate(), course.getBeginDate());
    //课程id
    activity.courseId = course.getCourseId();
    // courseName and courseId are what appointCourse sends after the dialog's OK.
    activity.courseName = course.getCourseName();
    // Called last, so the dialog sees the appointTime and courseTime just set for this course.
    activity.showAppointCourseDialog();
  }
}
