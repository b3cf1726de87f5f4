/*
 * Exposes the 26 views of the main_fragment_mine layout as typed fields and holds the MainMineVm
 * bound to it. The views include LinearLayout and RelativeLayout containers, a RecyclerView, a
 * ProcessChart and many TextViews. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id, falling back to DataBindingUtil's
 * default component. Every view field is final and assigned once in the constructor, so only mVm
 * can change afterwards.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.ProcessChart;
import com.example.lejiaxueche.slc.app.module.main.vm.MainMineVm;

public abstract class MainFragmentMineBinding extends ViewDataBinding {
  @Bindable
  protected MainMineVm mVm;

  @NonNull
  public final ConstraintLayout clUserInfoSuperParent;

  @NonNull
  public final TextView invite;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout lineMid;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llCustomService;

  @NonNull
  public final LinearLayout llMyScore;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llSecret;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llTrainingContact;

  @NonNull
  public final LinearLayout llUserInfoPrimaryParent;

  @NonNull
  public final ProcessChart processChart;

  @NonNull
  public final RelativeLayout rlInviteBonus;

  @NonNull
  public final RelativeLayout rlTaskCenter;

  @NonNull
  public final RecyclerView rvNormalMenus;

  @NonNull
  public final TextView task;

  /**
   * This field is typed as ImageView despite its tv prefix, so TextView methods are not available
   * on it.
   */
  @NonNull
  public final ImageView tvActivityTag;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvFunValue;

  @NonNull
  public final TextView tvJoinLejiaXDay;

  @NonNull
  public final TextView tvMyDrivingSchool;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvWallet;

  /**
   * Views arrive in alphabetical name order rather than layout order. A subclass must keep this
   * order exactly, because swapping two views of the same type, such as tvCoupon and tvPoints,
   * would compile but bind the wrong view.
   */
  protected MainFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUserInfoSuperParent, TextView invite, ImageView ivUserHead,
      LinearLayout lineMid, LinearLayout llAttention, LinearLayout llCustomService,
      LinearLayout llMyScore, LinearLayout llPoints, LinearLayout llSecret, LinearLayout llSet,
      LinearLayout llTrainingContact, LinearLayout llUserInfoPrimaryParent,
      ProcessChart processChart, RelativeLayout rlInviteBonus, RelativeLayout rlTaskCenter,
      RecyclerView rvNormalMenus, TextView task, ImageView tvActivityTag, TextView tvAttention,
      TextView tvCoupon, TextView tvFunValue, TextView tvJoinLejiaXDay, TextView tvMyDrivingSchool,
      TextView tvPoints, TextView tvPrize, TextView tvWallet) {
    // The base class receives the binding component, the root view and the number of observable
    // fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.clUserInfoSuperParent = clUserInfoSuperParent;
    this.invite = invite;
    this.ivUserHead = ivUserHead;
    this.lineMid = lineMid;
    this.llAttention = llAttention;
    this.llCustomService = llCustomService;
    this.llMyScore = llMyScore;
    this.llPoints = llPoints;
    this.llSecret = llSecret;
    this.llSet = llSet;
    this.llTrainingContact = llTrainingContact;
    this.llUserInfoPrimaryParent = llUserInfoPrimaryParent;
    this.processChart = processChart;
    this.rlInviteBonus = rlInviteBonus;
    this.rlTaskCenter = rlTaskCenter;
    this.rvNormalMenus = rvNormalMenus;
    this.task = task;
    this.tvActivityTag = tvActivityTag;
    this.tvAttention = tvAttention;
    this.tvCoupon = tvCoupon;
    this.tvFunValue = tvFunValue;
    this.tvJoinLejiaXDay = tvJoinLejiaXDay;
    this.tvMyDrivingSchool = tvMyDrivingSchool;
    this.tvPoints = tvPoints;
    this.tvPrize = tvPrize;
    this.tvWallet = tvWallet;
  }

  /**
   * Abstract, so the subclass decides how setting the view model updates the layout.
   */
  public abstract void setVm(@Nullable MainMineVm vm);

  @Nullable
  public MainMineVm getVm() {
    // Returns mVm as it stands, which is null until something assigns it.
    return mVm;
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<MainFragmentMineBinding>inflateInternal(inflater, R.layout.main_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving root-level layout attributes unresolved.
    return ViewDataBinding.<MainFragmentMineBinding>inflateInternal(inflater, R.layout.main_fragment_mine, null, false, component);
  }

  public static MainFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a main_fragment_mine layout.
    return (MainFragmentMineBinding)bind(component, view, R.layout.main_fragment_mine);
  }
}
