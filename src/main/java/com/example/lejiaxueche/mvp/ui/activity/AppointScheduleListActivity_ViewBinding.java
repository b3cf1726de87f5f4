/*
 * Connects AppointScheduleListActivity's annotated fields to views in its layout, and sends clicks
 * on the back image to onViewClicked. The one-argument constructor searches the window's decor
 * view. unbind nulls the fields and detaches the listener, and it can run only once.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;

public class AppointScheduleListActivity_ViewBinding implements Unbinder {
  private AppointScheduleListActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvPageTitleView;

  @UiThread
  public AppointScheduleListActivity_ViewBinding(AppointScheduleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointScheduleListActivity_ViewBinding(final AppointScheduleListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The message names the field and method that need it.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", ImageView.class);
    tvPageTitleView = view;
    // The debouncing listener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab2menu = Utils.findRequiredViewAsType(source, R.id.tab2menu, "field 'tab2menu'", Tab2Menu.class);
    target.rvAppointed = Utils.findRequiredViewAsType(source, R.id.rv_appointed, "field 'rvAppointed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointScheduleListActivity target = this.target;
    // A second unbind fails here because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvTitle = null;
    target.tab2menu = null;
    target.rvAppointed = null;

    // Removing the listener stops the view from keeping the activity reachable.
    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
  }
}
