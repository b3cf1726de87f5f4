/*
 * Connects TeachingContentActivity's view fields and its title click handler to the views under a
 * given root. The constructor looks up each id in the source view and assigns the view to the
 * matching field. It fails when an id is missing or has the wrong type. unbind reverses this once,
 * nulling the fields and removing the click listener.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class TeachingContentActivity_ViewBinding implements Unbinder {
  private TeachingContentActivity target;

  /**
   * The title view is kept here so unbind can still remove its click listener after the activity's
   * field has been cleared.
   */
  private View tvPageTitleView;

  @UiThread
  public TeachingContentActivity_ViewBinding(TeachingContentActivity target) {
    // Given only an activity, views are looked up in its window's decor view, so its content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingContentActivity_ViewBinding(final TeachingContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    tvPageTitleView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSafetyBeltTitle = Utils.findRequiredViewAsType(source, R.id.tv_safety_belt_title, "field 'tvSafetyBeltTitle'", TextView.class);
    target.ivSafetyBeltTitlePic = Utils.findRequiredViewAsType(source, R.id.iv_safety_belt_titlePic, "field 'ivSafetyBeltTitlePic'", ImageView.class);
    target.tvSafetyBeltTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_safety_belt_titleDesc, "field 'tvSafetyBeltTitleDesc'", TextView.class);
    target.rvStep = Utils.findRequiredViewAsType(source, R.id.rv_step, "field 'rvStep'", RecyclerView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingContentActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.toolbar = null;
    target.tvSafetyBeltTitle = null;
    target.ivSafetyBeltTitlePic = null;
    target.tvSafetyBeltTitleDesc = null;
    target.rvStep = null;
    target.tvPrompt = null;

    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
  }
}
