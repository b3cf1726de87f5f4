/*
 * Connects SubJectThreeFragment's view fields to views in its layout and sends taps on seven of
 * them to the fragment's single onViewClicked(View). Each click target is found once, cast into
 * its field and kept in its own view field so unbind can later remove its listener. Every listener
 * passes the tapped view, so the fragment must tell the targets apart by the view it receives.
 * unbind nulls all thirty bound fields and all seven listeners, and may run only once.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;

public class SubJectThreeFragment_ViewBinding implements Unbinder {
  private SubJectThreeFragment target;

  /**
   * Each of these seven fields holds one click target set in the constructor; unbind reads them to
   * clear the listeners, so all must be set before unbind runs.
   */
  private View view7f090688;

  private View view7f09023c;

  private View view7f0906e1;

  private View view7f090453;

  private View view7f090455;

  private View view7f090454;

  private View view7f0907bf;

  @UiThread
  public SubJectThreeFragment_ViewBinding(final SubJectThreeFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw when the id is missing or the view has another type, so binding fails at once
    // on any layout mismatch.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rlNoCoach = Utils.findRequiredViewAsType(source, R.id.rl_no_coach, "field 'rlNoCoach'", RelativeLayout.class);
    // The evaluate text's field and its click handler share this one lookup.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view7f090688 = view;
    // Debounced, so repeat taps arriving before the first is handled are dropped; p0 is the tapped
    // view, which the fragment uses to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoachImage = Utils.findRequiredViewAsType(source, R.id.iv_coach_image, "field 'ivCoachImage'", ImageView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tvCoachName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.niceRatingBar = Utils.findRequiredViewAsType(source, R.id.niceRatingBar, "field 'niceRatingBar'", NiceRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The phone icon is wired the same way as the evaluate text and lands in the same handler.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view7f09023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAdvantage = Utils.findRequiredViewAsType(source, R.id.rv_advantage, "field 'rvAdvantage'", RecyclerView.class);
    // The more-advantages text joins the same onViewClicked dispatch.
    view = Utils.findRequiredView(source, R.id.tv_more_advantage, "field 'tvMoreAdvantage' and method 'onViewClicked'");
    target.tvMoreAdvantage = Utils.castView(view, R.id.tv_more_advantage, "field 'tvMoreAdvantage'", TextView.class);
    view7f0906e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdvantages = Utils.findRequiredViewAsType(source, R.id.ll_advantages, "field 'llAdvantages'", LinearLayout.class);
    target.tvUnExam = Utils.findRequiredViewAsType(source, R.id.tv_unExam, "field 'tvUnExam'", TextView.class);
    target.tvAppoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
    target.tvReach = Utils.findRequiredViewAsType(source, R.id.tv_reach, "field 'tvReach'", TextView.class);
    target.llProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'llProcess'", LinearLayout.class);
    target.rvExamProject = Utils.findRequiredViewAsType(source, R.id.rv_exam_project, "field 'rvExamProject'", RecyclerView.class);
    target.rlCoach = Utils.findRequiredViewAsType(source, R.id.rl_coach, "field 'rlCoach'", RelativeLayout.class);
    target.tvSimulator = Utils.findRequiredViewAsType(source, R.id.tv_simulator, "field 'tvSimulator'", TextView.class);
    // castView checks that the view is a LinearLayout, so the layout must declare this row as one
    // or as a subclass.
    view = Utils.findRequiredView(source, R.id.rl_appoint_simulator, "field 'rlAppointSimulator' and method 'onViewClicked'");
    target.rlAppointSimulator = Utils.castView(view, R.id.rl_appoint_simulator, "field 'rlAppointSimulator'", LinearLayout.class);
    view7f090455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppointCoach = Utils.findRequiredViewAsType(source, R.id.tv_appoint_coach, "field 'tvAppointCoach'", TextView.class);
    // The coach appointment row is also cast to LinearLayout and sent to the shared handler.
    view = Utils.findRequiredView(source, R.id.rl_appoint_coach, "field 'rlAppointCoach' and method 'onViewClicked'");
    target.rlAppointCoach = Utils.castView(view, R.id.rl_appoint_coach, "field 'rlAppointCoach'", LinearLayout.class);
    view7f090454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppointClassList = Utils.findRequiredViewAsType(source, R.id.tv_appoint_class_list, "field 'tvAppointClassList'", TextView.class);
    // The class-list appointment row is the sixth click target.
    view = Utils.findRequiredView(source, R.id.rl_appoint_class_list, "field 'rlAppointClassList' and method 'onViewClicked'");
    target.rlAppointClassList = Utils.castView(view, R.id.rl_appoint_class_list, "field 'rlAppointClassList'", LinearLayout.class);
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBasicKnowledge = Utils.findRequiredViewAsType(source, R.id.rv_basic_knowledge, "field 'rvBasicKnowledge'", RecyclerView.class);
    target.tvTeachVideo = Utils.findRequiredViewAsType(source, R.id.tv_teach_video, "field 'tvTeachVideo'", TextView.class);
    target.rvTeachVideo = Utils.findRequiredViewAsType(source, R.id.rv_teach_video, "field 'rvTeachVideo'", RecyclerView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    // Seventh and last click target.
    view = Utils.findRequiredView(source, R.id.tv_subject_three_more, "field 'tvSubjectThreeMore' and method 'onViewClicked'");
    target.tvSubjectThreeMore = Utils.castView(view, R.id.tv_subject_three_more, "field 'tvSubjectThreeMore'", TextView.class);
    view7f0907bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field binding with no click handler.
    target.rvSubjectThreeSecret = Utils.findRequiredViewAsType(source, R.id.rv_subject_three_secret, "field 'rvSubjectThreeSecret'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubJectThreeFragment target = this.target;
    // Guards against a second unbind; the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the fragment holds no view references after unbind and later
    // reads of these fields see null.
    target.llTop = null;
    target.rlNoCoach = null;
    target.tvEvaluate = null;
    target.ivCoachImage = null;
    target.tvCoachName = null;
    target.tvCoursePrice = null;
    target.niceRatingBar = null;
    target.tvScore = null;
    target.ivPhone = null;
    target.rvAdvantage = null;
    target.tvMoreAdvantage = null;
    target.llAdvantages = null;
    target.tvUnExam = null;
    target.tvAppoint = null;
    target.tvReach = null;
    target.llProcess = null;
    target.rvExamProject = null;
    target.rlCoach = null;
    target.tvSimulator = null;
    target.rlAppointSimulator = null;
    target.tvAppointCoach = null;
    target.rlAppointCoach = null;
    target.tvAppointClassList = null;
    target.rlAppointClassList = null;
    target.rvBasicKnowledge = null;
    target.tvTeachVideo = null;
    target.rvTeachVideo = null;
    target.tvSubject = null;
    target.tvSubjectThreeMore = null;
    target.rvSubjectThreeSecret = null;

    // Each listener refers to the fragment, so it is removed before the stored view is dropped;
    // the order of these seven pairs does not matter.
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
    view7f0906e1.setOnClickListener(null);
    view7f0906e1 = null;
    view7f090455.setOnClickListener(null);
    view7f090455 = null;
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f0907bf.setOnClickListener(null);
    view7f0907bf = null;
  }
}
