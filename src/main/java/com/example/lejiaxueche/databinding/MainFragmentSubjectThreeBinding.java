/*
 * Holds typed references to the views of the main_fragment_subject_three layout and the
 * MainDrivingExamChildThreeVm it shows. All the inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view already inflated from
 * that layout. The overloads that take no component use DataBindingUtil.getDefaultComponent(). The
 * seven view fields are set once in the constructor and never change, while the view model sits in
 * mVm and is replaced only through setVm.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildThreeVm;

/**
 * Binding for main_fragment_subject_three: the banner ad card, the basic-knowledge and
 * teaching-video lists, a swipe-to-refresh cheats list and a plain View named vCurtain, with a
 * MainDrivingExamChildThreeVm variable.
 */
public abstract class MainFragmentSubjectThreeBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerHomeAdParent;

  @NonNull
  public final RecyclerView rvBasicKnowledge;

  @NonNull
  public final RecyclerView rvCheats;

  @NonNull
  public final RecyclerView rvTeachVideo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTeachVideo;

  @NonNull
  public final View vCurtain;

  /**
   * Null until setVm runs, so callers of getVm must allow for null.
   */
  @Bindable
  protected MainDrivingExamChildThreeVm mVm;

  /**
   * The first three arguments go to ViewDataBinding, and the seven views are then stored in the
   * fields of the same names.
   */
  protected MainFragmentSubjectThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bannerHomeAdParent, RecyclerView rvBasicKnowledge,
      RecyclerView rvCheats, RecyclerView rvTeachVideo, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvTeachVideo, View vCurtain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHomeAdParent = bannerHomeAdParent;
    this.rvBasicKnowledge = rvBasicKnowledge;
    this.rvCheats = rvCheats;
    this.rvTeachVideo = rvTeachVideo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTeachVideo = tvTeachVideo;
    this.vCurtain = vCurtain;
  }

  /**
   * Abstract here, so a concrete subclass stores the new view model; passing null is allowed.
   */
  public abstract void setVm(@Nullable MainDrivingExamChildThreeVm vm);

  @Nullable
  public MainDrivingExamChildThreeVm getVm() {
    return mVm;
  }

  /**
   * Passes on the default component, and root and attachToRoot keep their LayoutInflater meaning,
   * so true adds the layout to root.
   */
  @NonNull
  public static MainFragmentSubjectThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSubjectThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSubjectThreeBinding>inflateInternal(inflater, R.layout.main_fragment_subject_three, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached, through the overload that passes null and false.
   */
  @NonNull
  public static MainFragmentSubjectThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSubjectThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSubjectThreeBinding>inflateInternal(inflater, R.layout.main_fragment_subject_three, null, false, component);
  }

  /**
   * Uses the default component, and the view must come from main_fragment_subject_three, as the
   * cast below expects.
   */
  public static MainFragmentSubjectThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSubjectThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from main_fragment_subject_three.
    return (MainFragmentSubjectThreeBinding)bind(component, view, R.layout.main_fragment_subject_three);
  }
}
