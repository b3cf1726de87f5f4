/*
 * Declares the view handles and the view model slot for the main_fragment_apply layout. The views
 * are two BannerViewPagers, a CardView, several LinearLayout containers, a
 * LockableNestedScrollView, a NoticeView, a MarqueeTextView, a RecyclerView and four RadioButtons.
 * The constructor stores each view in a final field. The MainApplyVm sits in mVm, and the public
 * way to change it is the abstract setVm, which the concrete subclass implements. The static
 * inflate and bind overloads load this one layout through ViewDataBinding, using DataBindingUtil's
 * default component unless one is passed.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.mvp.ui.widget.MarqueeTextView;
import com.example.lejiaxueche.mvp.ui.widget.NoticeView;
import com.example.lejiaxueche.slc.app.module.main.ui.widget.LockableNestedScrollView;
import com.example.lejiaxueche.slc.app.module.main.vm.MainApplyVm;
import com.zhpan.bannerview.BannerViewPager;

public abstract class MainFragmentApplyBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerActivity;

  @NonNull
  public final BannerViewPager bannerBottomHot;

  @NonNull
  public final CardView bannerHomeAdParent;

  @NonNull
  public final FrameLayout flRecommendDrivingSchool;

  @NonNull
  public final ImageView ivAnnounceDetail;

  @NonNull
  public final LinearLayout llBottomHotBannerParent;

  @NonNull
  public final LinearLayout llHomeOtherInfoParent;

  @NonNull
  public final LinearLayout llHorizontalNotifyParent;

  @NonNull
  public final LinearLayout llNotifyVerticalParent;

  @NonNull
  public final LinearLayout llSignUpSuccessfullyParent;

  @NonNull
  public final LinearLayout llSwitchRdsParent;

  /**
   * In the concrete subclass this is the layout's root view, held here as the custom scroll view
   * type.
   */
  @NonNull
  public final LockableNestedScrollView lockableNestedScrollView;

  @NonNull
  public final NoticeView nvAnnounce;

  @NonNull
  public final RadioButton rbDistance;

  @NonNull
  public final RadioButton rbPassRate;

  @NonNull
  public final RadioButton rbPrice;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final RecyclerView rvFastOption;

  @NonNull
  public final MarqueeTextView tvNotice;

  @NonNull
  public final TextView tvSignUpSuccessfully;

  @Bindable
  protected MainApplyVm mVm;

  /**
   * Twenty views come in by position from the subclass, so the order of types here must match the
   * casts made there, or the wrong view lands in a field.
   */
  protected MainFragmentApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerActivity, BannerViewPager bannerBottomHot, CardView bannerHomeAdParent,
      FrameLayout flRecommendDrivingSchool, ImageView ivAnnounceDetail,
      LinearLayout llBottomHotBannerParent, LinearLayout llHomeOtherInfoParent,
      LinearLayout llHorizontalNotifyParent, LinearLayout llNotifyVerticalParent,
      LinearLayout llSignUpSuccessfullyParent, LinearLayout llSwitchRdsParent,
      LockableNestedScrollView lockableNestedScrollView, NoticeView nvAnnounce,
      RadioButton rbDistance, RadioButton rbPassRate, RadioButton rbPrice, RadioButton rbRecommend,
      RecyclerView rvFastOption, MarqueeTextView tvNotice, TextView tvSignUpSuccessfully) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerActivity = bannerActivity;
    this.bannerBottomHot = bannerBottomHot;
    this.bannerHomeAdParent = bannerHomeAdParent;
    this.flRecommendDrivingSchool = flRecommendDrivingSchool;
    this.ivAnnounceDetail = ivAnnounceDetail;
    this.llBottomHotBannerParent = llBottomHotBannerParent;
    this.llHomeOtherInfoParent = llHomeOtherInfoParent;
    this.llHorizontalNotifyParent = llHorizontalNotifyParent;
    this.llNotifyVerticalParent = llNotifyVerticalParent;
    this.llSignUpSuccessfullyParent = llSignUpSuccessfullyParent;
    this.llSwitchRdsParent = llSwitchRdsParent;
    this.lockableNestedScrollView = lockableNestedScrollView;
    this.nvAnnounce = nvAnnounce;
    this.rbDistance = rbDistance;
    this.rbPassRate = rbPassRate;
    this.rbPrice = rbPrice;
    this.rbRecommend = rbRecommend;
    this.rvFastOption = rvFastOption;
    this.tvNotice = tvNotice;
    this.tvSignUpSuccessfully = tvSignUpSuccessfully;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind, and null is
   * accepted.
   */
  public abstract void setVm(@Nullable MainApplyVm vm);

  @Nullable
  public MainApplyVm getVm() {
    return mVm;
  }

  @NonNull
  public static MainFragmentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MainFragmentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and attachToRoot controls whether the inflated view is
    // added to it.
    return ViewDataBinding.<MainFragmentApplyBinding>inflateInternal(inflater, com.example.lejiaxueche.R.layout.main_fragment_apply, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MainFragmentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root itself, and mVm stays null
    // until setVm is called.
    return ViewDataBinding.<MainFragmentApplyBinding>inflateInternal(inflater, com.example.lejiaxueche.R.layout.main_fragment_apply, null, false, component);
  }

  public static MainFragmentApplyBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MainFragmentApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from main_fragment_apply.
    return (MainFragmentApplyBinding)bind(component, view, com.example.lejiaxueche.R.layout.main_fragment_apply);
  }
}
