/*
 * Binds the views of WithDrawRecordsActivity's layout to its fields and routes clicks on the page
 * title and the two tab buttons to onViewClicked. The constructor looks up each required view
 * under a root view and assigns it to the activity. unbind later nulls those fields, detaches the
 * three click listeners and clears the target, so it can run only once per binding.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithDrawRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private WithDrawRecordsActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view7f090720;

  private View view7f090426;

  private View view7f090427;

  @UiThread
  public WithDrawRecordsActivity_ViewBinding(WithDrawRecordsActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawRecordsActivity_ViewBinding(final WithDrawRecordsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    view7f090720 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and fails on a mismatch.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvWithDrawRecords = Utils.findRequiredViewAsType(source, R.id.rv_with_draw_records, "field 'rvWithDrawRecords'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_my_income, "field 'rbMyIncome' and method 'onViewClicked'");
    target.rbMyIncome = Utils.castView(view, R.id.rb_my_income, "field 'rbMyIncome'", RadioButton.class);
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my_with_draw, "field 'rbMyWithDraw' and method 'onViewClicked'");
    target.rbMyWithDraw = Utils.castView(view, R.id.rb_my_with_draw, "field 'rbMyWithDraw'", RadioButton.class);
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", RadioGroup.class);
    target.smrRefresh = Utils.findRequiredViewAsType(source, R.id.smr_refresh, "field 'smrRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.toolbar = null;
    target.rvWithDrawRecords = null;
    target.rbMyIncome = null;
    target.rbMyWithDraw = null;
    target.tabMenu = null;
    target.smrRefresh = null;

    // Detaching the listeners stops these views from holding anonymous classes that reference the
    // activity.
    view7f090720.setOnClickListener(null);
    view7f090720 = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
  }
}
