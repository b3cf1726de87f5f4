/*
 * Declares the typed view holder for the guide screen layout, exposing its banner and the bound
 * GuideVm. Its static factories either inflate that layout or attach to a view already inflated
 * from it, and a concrete subclass supplies setVm and the actual binding work.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.user.vm.GuideVm;
import com.zhpan.bannerview.BannerViewPager;

public abstract class UserActivityGuideBinding extends ViewDataBinding {
  /**
   * The banner is found by id in the inflated layout, assigned once in the constructor and never
   * replaced.
   */
  @NonNull
  public final BannerViewPager bannerView;

  /**
   * The current view model, read by getVm and by the subclass's click handling; it stays null
   * until setVm is called.
   */
  @Bindable
  protected GuideVm mVm;

  protected UserActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views follow it on the next
   * pass.
   */
  public abstract void setVm(@Nullable GuideVm vm);

  @Nullable
  public GuideVm getVm() {
    return mVm;
  }

  @NonNull
  public static UserActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, giving the same result as calling the four-argument
    // form with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityGuideBinding>inflateInternal(inflater, R.layout.user_activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout params are applied to
    // the root.
    return ViewDataBinding.<UserActivityGuideBinding>inflateInternal(inflater, R.layout.user_activity_guide, null, false, component);
  }

  public static UserActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from user_activity_guide, cast to
    // this type.
    return (UserActivityGuideBinding)bind(component, view, R.layout.user_activity_guide);
  }
}
