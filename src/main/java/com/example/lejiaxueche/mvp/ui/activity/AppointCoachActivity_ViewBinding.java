/*
 * Binds AppointCoachActivity's annotated view fields to views found under a root view, by default
 * the window's decor view. Clicks on the page-title view go to onViewClicked through a debouncing
 * listener. findRequiredView fails when an id is absent from the layout. unbind clears every bound
 * field and the click listener, and a second call throws because target is already null.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class AppointCoachActivity_ViewBinding implements Unbinder {
  private AppointCoachActivity target;
  
  /**
   * Kept only so unbind can detach the click listener from the title view.
   */
  private View view7f090720;
  
  @UiThread
  public AppointCoachActivity_ViewBinding(AppointCoachActivity target) {
    // The decor view as root lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public AppointCoachActivity_ViewBinding(final AppointCoachActivity target, View source) {
    this.target = target;
    // The title view serves as both a field and the click source, so it is looked up once and
    // reused.
    View view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    this.view7f090720 = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked();
          }
        });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCoachWeek = Utils.findRequiredViewAsType(source, R.id.rv_coach_week, "field 'rvCoachWeek'", RecyclerView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.rlNoCourse = Utils.findRequiredViewAsType(source, R.id.rl_no_course, "field 'rlNoCourse'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    StringBuilder stringBuilder;
    AppointCoachActivity appointCoachActivity = this.target;
    // target doubles as the bound flag: non-null means the bindings are still live.
    if (appointCoachActivity != null) {
      this.target = null;
      appointCoachActivity.tvPageTitle = null;
      appointCoachActivity.tvTitle = null;
      appointCoachActivity.toolbar = null;
      appointCoachActivity.rvCoachWeek = null;
      appointCoachActivity.rvCourse = null;
      appointCoachActivity.rlNoCourse = null;
      this.view7f090720.setOnClickListener(null);
      this.view7f090720 = null;
      return;
    } 
    stringBuilder = new StringBuilder();
    stringBuilder.append("Bindings already cleared.");
    throw new IllegalStateException(stringBuilder.toString());
  }
}
