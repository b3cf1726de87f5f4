/*
 * Connects ContractActivity's layout views and click handlers by id, and later releases them. The
 * constructors look up each required view under the given root (the window's decor view by
 * default) and store it in the activity's field. For the four clickable views they also keep a
 * reference and attach a debouncing listener that forwards to onViewClicked. unbind reverses all
 * of this and allows only one call.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class ContractActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ContractActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View pageTitleView;
  private View signView;
  private View uploadContractView;
  private View downLoadContractView;

  /**
   * The content view must already be set, because each required lookup throws when its id is
   * missing.
   */
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    pageTitleView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs again,
    // so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_contract, "field 'tvUploadContract' and method 'onViewClicked'");
    target.tvUploadContract = Utils.castView(view, R.id.tv_upload_contract, "field 'tvUploadContract'", TextView.class);
    uploadContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downLoad_contract, "field 'tvDownLoadContract' and method 'onViewClicked'");
    target.tvDownLoadContract = Utils.castView(view, R.id.tv_downLoad_contract, "field 'tvDownLoadContract'", TextView.class);
    downLoadContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNotUpload = Utils.findRequiredViewAsType(source, R.id.ll_not_upload, "field 'llNotUpload'", LinearLayout.class);
    target.ivContract = Utils.findRequiredViewAsType(source, R.id.iv_contract, "field 'ivContract'", ImageView.class);
    target.scrow = Utils.findRequiredViewAsType(source, R.id.scrow, "field 'scrow'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rvContract = null;
    target.tvSign = null;
    target.tvUploadContract = null;
    target.tvDownLoadContract = null;
    target.llNotUpload = null;
    target.ivContract = null;
    target.scrow = null;

    // Removes the listeners so the views no longer hold a reference to the activity through them.
    pageTitleView.setOnClickListener(null);
    pageTitleView = null;
    signView.setOnClickListener(null);
    signView = null;
    uploadContractView.setOnClickListener(null);
    uploadContractView = null;
    downLoadContractView.setOnClickListener(null);
    downLoadContractView = null;
  }
}
