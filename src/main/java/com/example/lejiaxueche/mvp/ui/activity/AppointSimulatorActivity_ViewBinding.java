/*
 * Connects fourteen fields of AppointSimulatorActivity to views in its layout: lists, labels,
 * layouts, the tab menu and buttons. Three views are clickable: the back image, the selection
 * image and the confirm button. All three call the same onViewClicked(View) and pass the clicked
 * view, so the activity can tell them apart by id. The one-argument constructor searches the
 * window's decor view. unbind clears every field and listener, and it may be called only once.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;

public class AppointSimulatorActivity_ViewBinding implements Unbinder {
  private AppointSimulatorActivity target;

  /**
   * Each of the three clickable views is kept here so unbind can remove its listener.
   */
  private View tvPageTitleView;

  private View ivSelectedView;

  private View btnSureView;

  @UiThread
  public AppointSimulatorActivity_ViewBinding(AppointSimulatorActivity target) {
    // Uses the activity's whole window content as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointSimulatorActivity_ViewBinding(final AppointSimulatorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The message names the field
    // and the click method that rely on it.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", ImageView.class);
    tvPageTitleView = view;
    // The debouncing listener collapses rapid repeated clicks into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler serves the back image, the selection
        // image and the confirm button.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab2menu = Utils.findRequiredViewAsType(source, R.id.tab2menu, "field 'tab2menu'", Tab2Menu.class);
    // Views without click handling are looked up and cast in one step. A missing id or wrong type
    // throws at bind time.
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
    target.tvSignup = Utils.findRequiredViewAsType(source, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected' and method 'onViewClicked'");
    target.ivSelected = Utils.castView(view, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    ivSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPlaceAI = Utils.findRequiredViewAsType(source, R.id.rv_place_AI, "field 'rvPlaceAI'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPlaceAI = Utils.findRequiredViewAsType(source, R.id.ll_place_AI, "field 'llPlaceAI'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvSimulator = Utils.findRequiredViewAsType(source, R.id.rv_simulator, "field 'rvSimulator'", RecyclerView.class);
    target.llAI = Utils.findRequiredViewAsType(source, R.id.ll_AI, "field 'llAI'", LinearLayout.class);
    target.llTabLeft = Utils.findRequiredViewAsType(source, R.id.ll_tab_left, "field 'llTabLeft'", LinearLayout.class);
    target.rvAppointed = Utils.findRequiredViewAsType(source, R.id.rv_appointed, "field 'rvAppointed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointSimulatorActivity target = this.target;
    // Guards against a second unbind. The target is nulled before the fields are cleared, so a
    // later call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvTitle = null;
    target.tab2menu = null;
    target.rvWeek = null;
    target.tvSignup = null;
    target.ivSelected = null;
    target.rvPlaceAI = null;
    target.btnSure = null;
    target.llPlaceAI = null;
    target.tvNoData = null;
    target.rvSimulator = null;
    target.llAI = null;
    target.llTabLeft = null;
    target.rvAppointed = null;

    // Listeners are removed as well as the fields being cleared, so none of the three views keeps
    // the activity reachable after unbinding.
    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
    ivSelectedView.setOnClickListener(null);
    ivSelectedView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
