/*
 * Binds the views of a CoachIntroActivity to its fields by resource ID and sends taps on the page
 * title to the activity's onViewClicked. The one-argument constructor searches the activity's
 * whole window. unbind nulls every field and removes the listener, and a second call throws.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class CoachIntroActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as used.
   */
  private CoachIntroActivity target;

  /**
   * Holds the page-title view so unbind can detach its listener.
   */
  private View view7f090720;

  public CoachIntroActivity_ViewBinding(CoachIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoachIntroActivity_ViewBinding(final CoachIntroActivity target, View source) {
    this.target = target;

    View view;
    target.tvCoachIntro = Utils.findRequiredViewAsType(source, R.id.tv_coach_intro, "field 'tvCoachIntro'", TextView.class);
    target.tvCoachTrainingYear = Utils.findRequiredViewAsType(source, R.id.tv_coach_training_year, "field 'tvCoachTrainingYear'", TextView.class);
    target.tvCoachFeatures = Utils.findRequiredViewAsType(source, R.id.tv_coach_features, "field 'tvCoachFeatures'", TextView.class);
    target.tvCoachConcept = Utils.findRequiredViewAsType(source, R.id.tv_coach_concept, "field 'tvCoachConcept'", TextView.class);
    target.tvCoachQualification = Utils.findRequiredViewAsType(source, R.id.tv_coach_qualification, "field 'tvCoachQualification'", TextView.class);
    target.tvCoachTeachingStyle = Utils.findRequiredViewAsType(source, R.id.tv_coach_teachingStyle, "field 'tvCoachTeachingStyle'", TextView.class);
    // A single lookup serves both the field and the click handler, so an error for a missing view
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before it is stored in the field.
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    view7f090720 = view;
    // Debounced, so rapid repeat taps do not call finish more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CoachIntroActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoachIntro = null;
    target.tvCoachTrainingYear = null;
    target.tvCoachFeatures = null;
    target.tvCoachConcept = null;
    target.tvCoachQualification = null;
    target.tvCoachTeachingStyle = null;
    target.tvPageTitle = null;
    target.tvTitle = null;
    target.toolbar = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f090720.setOnClickListener(null);
    view7f090720 = null;
  }
}
