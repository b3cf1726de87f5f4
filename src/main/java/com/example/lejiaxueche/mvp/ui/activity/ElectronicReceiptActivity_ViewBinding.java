/*
 * Binds an ElectronicReceiptActivity to its layout. The constructor finds each required view by
 * id, casts it to the expected widget type and stores it on the activity. It also gives the
 * page-title and download-receipt views debounced click listeners, both forwarding to the
 * activity's one onViewClicked handler. unbind reverses all of this: it clears every view field,
 * detaches both listeners and drops the target, and it may run only once per binding.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class ElectronicReceiptActivity_ViewBinding implements Unbinder {
  private ElectronicReceiptActivity target;

  /**
   * Kept apart from target.tvPageTitle so unbind can still remove the click listener after the
   * activity's fields have been set to null.
   */
  private View pageTitleView;

  private View downLoadReceiptView;

  public ElectronicReceiptActivity_ViewBinding(ElectronicReceiptActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicReceiptActivity_ViewBinding(final ElectronicReceiptActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message that findRequiredView throws when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    pageTitleView = view;
    // Debounced, so a rapid burst of taps reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this same method, so onViewClicked has to tell them apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
    target.tvReceiptTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipt_title, "field 'tvReceiptTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_downLoad_receipt, "field 'tvDownLoadReceipt' and method 'onViewClicked'");
    target.tvDownLoadReceipt = Utils.castView(view, R.id.tv_downLoad_receipt, "field 'tvDownLoadReceipt'", TextView.class);
    downLoadReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpreadProduct = Utils.findRequiredViewAsType(source, R.id.tv_spread_product, "field 'tvSpreadProduct'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.rlReceipt = Utils.findRequiredViewAsType(source, R.id.rl_receipt, "field 'rlReceipt'", RelativeLayout.class);
    target.tvMchProduct = Utils.findRequiredViewAsType(source, R.id.tv_mch_product, "field 'tvMchProduct'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPaidName = Utils.findRequiredViewAsType(source, R.id.tv_paid_name, "field 'tvPaidName'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tvTradeTime'", TextView.class);
    target.llPaidName = Utils.findRequiredViewAsType(source, R.id.ll_paid_name, "field 'llPaidName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ElectronicReceiptActivity target = this.target;
    // The target is nulled right after this check, so a second call to unbind fails here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rvBg = null;
    target.tvReceiptTitle = null;
    target.tvHint = null;
    target.tvDownLoadReceipt = null;
    target.tvSpreadProduct = null;
    target.ivCode = null;
    target.rlReceipt = null;
    target.tvMchProduct = null;
    target.tvReceive = null;
    target.tvPayMethod = null;
    target.tvPayAmount = null;
    target.tvPaidName = null;
    target.tvTradeNo = null;
    target.tvTradeTime = null;
    target.llPaidName = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity, which the
    // views would otherwise keep holding.
    pageTitleView.setOnClickListener(null);
    pageTitleView = null;
    downLoadReceiptView.setOnClickListener(null);
    downLoadReceiptView = null;
  }
}
