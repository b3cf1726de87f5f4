/*
 * Connects the view fields of `ExchangeRecordActivity` to the layout views with matching ids and
 * sends clicks on the title and the two tab buttons to its `onViewClicked`. The constructor looks
 * up and assigns every field, and `unbind` later nulls them and removes the click listeners, so
 * `unbind` is meant to be called once, after construction.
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

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`; nulling it marks the bindings as cleared.
   */
  private ExchangeRecordActivity target;

  /**
   * The views that got click listeners are kept here, so `unbind` can remove those listeners after
   * the target's fields are gone.
   */
  private View tvPageTitleView;
  private View rbExchangeRecordView;
  private View rbMyBillView;

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordActivity_ViewBinding(final ExchangeRecordActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws when the id is absent, and the description passed to it names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    tvPageTitleView = view;
    // The debouncing listener filters rapid repeat clicks before the click reaches the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast to their type in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rb_exchange_record, "field 'rbExchangeRecord' and method 'onViewClicked'");
    target.rbExchangeRecord = Utils.castView(view, R.id.rb_exchange_record, "field 'rbExchangeRecord'", RadioButton.class);
    rbExchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my_bill, "field 'rbMyBill' and method 'onViewClicked'");
    target.rbMyBill = Utils.castView(view, R.id.rb_my_bill, "field 'rbMyBill'", RadioButton.class);
    rbMyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", RadioGroup.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.smrRefresh = Utils.findRequiredViewAsType(source, R.id.smr_refresh, "field 'smrRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    // A second call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.toolbar = null;
    target.rbExchangeRecord = null;
    target.rbMyBill = null;
    target.tabMenu = null;
    target.rvRecord = null;
    target.smrRefresh = null;

    // Removing the listeners stops a later click from calling into an activity whose fields are
    // now null.
    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
    rbExchangeRecordView.setOnClickListener(null);
    rbExchangeRecordView = null;
    rbMyBillView.setOnClickListener(null);
    rbMyBillView = null;
  }
}
