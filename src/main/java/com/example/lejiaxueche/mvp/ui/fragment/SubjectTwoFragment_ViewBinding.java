/*
 * Binds the views of a SubjectTwoFragment layout to the fragment's fields and sends clicks on
 * eight of them to the fragment's one onViewClicked method. The constructor looks up each view by
 * resource id under the given root view and casts it to the field's type. Butter Knife's Utils
 * throws if an id is missing or the view has another type, so the layout must hold every id
 * listed. The eight clickable views are also kept in private fields so that unbind can remove
 * their listeners. Call unbind once, after construction, to release the fragment and its views; a
 * second call throws.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;

public class SubjectTwoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind sets it to null, which marks the binding as cleared.
   */
  private SubjectTwoFragment target;

  /**
   * This field and the seven like it below keep the clickable views apart from the fragment's
   * fields. They let unbind remove each listener after it has nulled the fragment's own
   * references.
   */
  private View viewTvEvaluate;

  private View viewIvCoachImage;

  private View viewIvPhone;

  private View viewTvMoreAdvantage;

  private View viewRlAppointSimulator;

  private View viewRlAppointCoach;

  private View viewRlAppointClassList;

  private View viewTvSubjectTwoMore;

  /**
   * The source must be the root view that holds every id looked up below. The quoted strings name
   * the field, and the method where there is one, and appear only in the exception message when a
   * lookup fails.
   */
  public SubjectTwoFragment_ViewBinding(final SubjectTwoFragment target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rlNoCoach = Utils.findRequiredViewAsType(source, R.id.rl_no_coach, "field 'rlNoCoach'", RelativeLayout.class);
    target.rlCoach = Utils.findRequiredViewAsType(source, R.id.rl_coach, "field 'rlCoach'", RelativeLayout.class);
    // A clickable view is first found as a plain View and then cast. The same object then serves
    // as the typed field, as the saved reference for unbind and as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    viewTvEvaluate = view;
    // Butter Knife's DebouncingOnClickListener shares an enabled flag among all such listeners. It
    // turns the flag off on a click and turns it back on with a post to the main thread. Two quick
    // taps, even on two different bound views, run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same method with the view that was clicked. The fragment
        // must tell the cases apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coach_image, "field 'ivCoachImage' and method 'onViewClicked'");
    target.ivCoachImage = Utils.castView(view, R.id.iv_coach_image, "field 'ivCoachImage'", ImageView.class);
    viewIvCoachImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tvCoachName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.niceRatingBar = Utils.findRequiredViewAsType(source, R.id.niceRatingBar, "field 'niceRatingBar'", NiceRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAdvantage = Utils.findRequiredViewAsType(source, R.id.rv_advantage, "field 'rvAdvantage'", RecyclerView.class);
    target.rvExamProject = Utils.findRequiredViewAsType(source, R.id.rv_exam_project, "field 'rvExamProject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_advantage, "field 'tvMoreAdvantage' and method 'onViewClicked'");
    target.tvMoreAdvantage = Utils.castView(view, R.id.tv_more_advantage, "field 'tvMoreAdvantage'", TextView.class);
    viewTvMoreAdvantage = view;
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
    target.tvSimulator = Utils.findRequiredViewAsType(source, R.id.tv_simulator, "field 'tvSimulator'", TextView.class);
    // The lookup is by the rl_appoint_simulator id, but the field's type is LinearLayout. The view
    // in the layout must be a LinearLayout or castView throws.
    view = Utils.findRequiredView(source, R.id.rl_appoint_simulator, "field 'rlAppointSimulator' and method 'onViewClicked'");
    target.rlAppointSimulator = Utils.castView(view, R.id.rl_appoint_simulator, "field 'rlAppointSimulator'", LinearLayout.class);
    viewRlAppointSimulator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppointCoach = Utils.findRequiredViewAsType(source, R.id.tv_appoint_coach, "field 'tvAppointCoach'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_appoint_coach, "field 'rlAppointCoach' and method 'onViewClicked'");
    target.rlAppointCoach = Utils.castView(view, R.id.rl_appoint_coach, "field 'rlAppointCoach'", LinearLayout.class);
    viewRlAppointCoach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppointClassList = Utils.findRequiredViewAsType(source, R.id.tv_appoint_class_list, "field 'tvAppointClassList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_appoint_class_list, "field 'rlAppointClassList' and method 'onViewClicked'");
    target.rlAppointClassList = Utils.castView(view, R.id.rl_appoint_class_list, "field 'rlAppointClassList'", LinearLayout.class);
    viewRlAppointClassList = view;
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
    view = Utils.findRequiredView(source, R.id.tv_subject_two_more, "field 'tvSubjectTwoMore' and method 'onViewClicked'");
    target.tvSubjectTwoMore = Utils.castView(view, R.id.tv_subject_two_more, "field 'tvSubjectTwoMore'", TextView.class);
    viewTvSubjectTwoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSubjectTwoSecret = Utils.findRequiredViewAsType(source, R.id.rv_subject_two_secret, "field 'rvSubjectTwoSecret'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectTwoFragment target = this.target;
    // Reading target into a local and then nulling the field makes unbind one-shot. For example,
    // calling unbind twice returns normally the first time and throws IllegalStateException the
    // second.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.rlNoCoach = null;
    target.rlCoach = null;
    target.tvEvaluate = null;
    target.ivCoachImage = null;
    target.tvCoachName = null;
    target.tvCoursePrice = null;
    target.niceRatingBar = null;
    target.tvScore = null;
    target.ivPhone = null;
    target.rvAdvantage = null;
    target.rvExamProject = null;
    target.tvMoreAdvantage = null;
    target.llAdvantages = null;
    target.tvUnExam = null;
    target.tvAppoint = null;
    target.tvReach = null;
    target.llProcess = null;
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
    target.tvSubjectTwoMore = null;
    target.rvSubjectTwoSecret = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer refer back to it.
    viewTvEvaluate.setOnClickListener(null);
    viewTvEvaluate = null;
    viewIvCoachImage.setOnClickListener(null);
    viewIvCoachImage = null;
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    viewTvMoreAdvantage.setOnClickListener(null);
    viewTvMoreAdvantage = null;
    viewRlAppointSimulator.setOnClickListener(null);
    viewRlAppointSimulator = null;
    viewRlAppointCoach.setOnClickListener(null);
    viewRlAppointCoach = null;
    viewRlAppointClassList.setOnClickListener(null);
    viewRlAppointClassList = null;
    viewTvSubjectTwoMore.setOnClickListener(null);
    viewTvSubjectTwoMore = null;
  }
}
