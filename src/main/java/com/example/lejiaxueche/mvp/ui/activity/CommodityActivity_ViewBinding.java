/*
 * Connects CommodityActivity's fields and click handler to the views of its layout. Every field is
 * looked up by id under the given root view and cast to its declared type, and a missing or
 * mistyped view fails with an exception whose message names the field. Four of the views (the
 * title, both tab buttons and the exchange button) also get a DebouncingOnClickListener that
 * forwards the clicked view to onViewClicked. Those four views are kept so unbind can detach their
 * listeners. unbind then nulls every field and the target, so it may run only once.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class CommodityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value is how a second unbind call is detected.
   */
  private CommodityActivity target;

  /**
   * Held only so unbind can remove the click listener attached to this view.
   */
  private View tvPageTitleView;
  private View rbCommodityIntroView;
  private View rbExchangeRegularView;
  private View tvExchangeNowView;

  public CommodityActivity_ViewBinding(CommodityActivity target) {
    // Searches from the window's decor view, so the whole content of the activity is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so an exception says which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    tvPageTitleView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked with the
    // tapped view, which that method then switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCommodityMainPic = Utils.findRequiredViewAsType(source, R.id.iv_commodity_mainPic, "field 'ivCommodityMainPic'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvCommodityIntegral = Utils.findRequiredViewAsType(source, R.id.tv_commodity_integral, "field 'tvCommodityIntegral'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.rvGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_guess_like, "field 'rvGuessLike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_commodity_intro, "field 'rbCommodityIntro' and method 'onViewClicked'");
    target.rbCommodityIntro = Utils.castView(view, R.id.rb_commodity_intro, "field 'rbCommodityIntro'", RadioButton.class);
    rbCommodityIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_exchange_regular, "field 'rbExchangeRegular' and method 'onViewClicked'");
    target.rbExchangeRegular = Utils.castView(view, R.id.rb_exchange_regular, "field 'rbExchangeRegular'", RadioButton.class);
    rbExchangeRegularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", RadioGroup.class);
    target.rvCommodityIntro = Utils.findRequiredViewAsType(source, R.id.rv_commodity_intro, "field 'rvCommodityIntro'", RecyclerView.class);
    target.rvCommodityPic = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pic, "field 'rvCommodityPic'", RecyclerView.class);
    target.llCommodityIntro = Utils.findRequiredViewAsType(source, R.id.ll_commodity_intro, "field 'llCommodityIntro'", LinearLayout.class);
    target.llExchangeRegular = Utils.findRequiredViewAsType(source, R.id.ll_exchange_regular, "field 'llExchangeRegular'", LinearLayout.class);
    target.tvAllIntegral = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'tvAllIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_now, "field 'tvExchangeNow' and method 'onViewClicked'");
    target.tvExchangeNow = Utils.castView(view, R.id.tv_exchange_now, "field 'tvExchangeNow'", TextView.class);
    tvExchangeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommodityCostIntegral = Utils.findRequiredViewAsType(source, R.id.tv_commodity_cost_integral, "field 'tvCommodityCostIntegral'", TextView.class);
    target.tvCostIntegral = Utils.findRequiredViewAsType(source, R.id.tv_cost_integral, "field 'tvCostIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityActivity target = this.target;
    // Throws if the bindings were already cleared, so a second call fails rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.toolbar = null;
    target.ivCommodityMainPic = null;
    target.tvCommodityName = null;
    target.tvCommodityIntegral = null;
    target.tvStock = null;
    target.rvGuessLike = null;
    target.rbCommodityIntro = null;
    target.rbExchangeRegular = null;
    target.tabMenu = null;
    target.rvCommodityIntro = null;
    target.rvCommodityPic = null;
    target.llCommodityIntro = null;
    target.llExchangeRegular = null;
    target.tvAllIntegral = null;
    target.tvExchangeNow = null;
    target.tvCommodityCostIntegral = null;
    target.tvCostIntegral = null;

    // Listeners are detached before the references are dropped, so these views no longer hold a
    // callback into the activity.
    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
    rbCommodityIntroView.setOnClickListener(null);
    rbCommodityIntroView = null;
    rbExchangeRegularView.setOnClickListener(null);
    rbExchangeRegularView = null;
    tvExchangeNowView.setOnClickListener(null);
    tvExchangeNowView = null;
  }
}
