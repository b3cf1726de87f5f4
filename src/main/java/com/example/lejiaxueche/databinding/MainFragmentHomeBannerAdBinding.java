/*
 * Wraps the main_fragment_home_banner_ad layout and exposes its single BannerViewPager, either by
 * inflating the layout or by attaching to a view already inflated from it. It declares no
 * variables, so nothing beyond the view reference is bound. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class MainFragmentHomeBannerAdBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerHomeAd;

  /**
   * Stores the banner once, and the reference is final and never reassigned.
   */
  protected MainFragmentHomeBannerAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager bannerHomeAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHomeAd = bannerHomeAd;
  }

  @NonNull
  public static MainFragmentHomeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentHomeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<MainFragmentHomeBannerAdBinding>inflateInternal(inflater, R.layout.main_fragment_home_banner_ad, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentHomeBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentHomeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not resolved against one.
    return ViewDataBinding.<MainFragmentHomeBannerAdBinding>inflateInternal(inflater, R.layout.main_fragment_home_banner_ad, null, false, component);
  }

  public static MainFragmentHomeBannerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentHomeBannerAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from main_fragment_home_banner_ad.
    return (MainFragmentHomeBannerAdBinding)bind(component, view, R.layout.main_fragment_home_banner_ad);
  }
}
