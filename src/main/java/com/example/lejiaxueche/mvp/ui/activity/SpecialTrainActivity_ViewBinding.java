/*
 * Binds SpecialTrainActivity's views from a source view: the title TextView, the toolbar and both
 * RecyclerViews are looked up by id and stored in the activity's fields. A click on the title
 * calls onViewClicked through a debouncing listener. unbind clears those fields and the listener,
 * and it may be called only once.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class SpecialTrainActivity_ViewBinding implements Unbinder {
  private SpecialTrainActivity target;

  private View tvPageTitleView;

  @UiThread
  public SpecialTrainActivity_ViewBinding(SpecialTrainActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTrainActivity_ViewBinding(final SpecialTrainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    // The title view is kept so that unbind can later remove its click listener.
    tvPageTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSpecialTop = Utils.findRequiredViewAsType(source, R.id.rv_special_top, "field 'rvSpecialTop'", RecyclerView.class);
    target.rvSpecialPoint = Utils.findRequiredViewAsType(source, R.id.rv_special_point, "field 'rvSpecialPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTrainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.toolbar = null;
    target.rvSpecialTop = null;
    target.rvSpecialPoint = null;

    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
  }
}
