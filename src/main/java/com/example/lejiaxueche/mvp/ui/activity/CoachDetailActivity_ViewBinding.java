/*
 * Looks up each view a CoachDetailActivity needs by resource ID inside a source view and stores it
 * in the matching activity field. It also connects a click on the back container to the activity's
 * onViewClicked. The one-argument constructor searches the activity's whole window, so the layout
 * must already be set when binding runs. unbind clears the fields and detaches the listener, and
 * it may run only once per binding.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;

public class CoachDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already cleared and a second
   * unbind will throw.
   */
  private CoachDetailActivity target;

  /**
   * Keeps the clickable back view so unbind can remove its listener; no activity field holds this
   * view.
   */
  private View view7f090720;

  public CoachDetailActivity_ViewBinding(CoachDetailActivity target) {
    // Using the decor view as the source makes every lookup search the whole window rather than a
    // single subtree.
    this(target, target.getWindow().getDecorView());
  }

  public CoachDetailActivity_ViewBinding(final CoachDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the ID is absent or the view has another type, the lookup throws, and the quoted
    // description names the field in the message.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    // This view is only used as a click target, so it is fetched untyped and never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f090720 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tvCoachName'", TextView.class);
    target.niceRatingBar = Utils.findRequiredViewAsType(source, R.id.niceRatingBar, "field 'niceRatingBar'", NiceRatingBar.class);
    target.tvEvaluateScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_score, "field 'tvEvaluateScore'", TextView.class);
    target.tvTrainGroundName = Utils.findRequiredViewAsType(source, R.id.tv_train_ground_name, "field 'tvTrainGroundName'", TextView.class);
    target.tvAgreeRate = Utils.findRequiredViewAsType(source, R.id.tv_agree_rate, "field 'tvAgreeRate'", TextView.class);
    target.tvTotalAppointTimes = Utils.findRequiredViewAsType(source, R.id.tv_total_appoint_times, "field 'tvTotalAppointTimes'", TextView.class);
    target.ivCoachImage = Utils.findRequiredViewAsType(source, R.id.iv_coach_image, "field 'ivCoachImage'", ImageView.class);
    target.rvOperations = Utils.findRequiredViewAsType(source, R.id.rv_operations, "field 'rvOperations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoachDetailActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partly finished unbind leaves the binding marked as
    // used.
    this.target = null;

    target.tvPageTitle = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvCoachName = null;
    target.niceRatingBar = null;
    target.tvEvaluateScore = null;
    target.tvTrainGroundName = null;
    target.tvAgreeRate = null;
    target.tvTotalAppointTimes = null;
    target.ivCoachImage = null;
    target.rvOperations = null;

    // The anonymous listener captures the activity, so removing it stops the view from keeping a
    // reference to it.
    view7f090720.setOnClickListener(null);
    view7f090720 = null;
  }
}
