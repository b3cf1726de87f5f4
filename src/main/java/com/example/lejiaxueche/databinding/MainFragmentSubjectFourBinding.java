/*
 * Holds typed references to the views of the main_fragment_subject_four layout and the
 * MainDrivingExamChildFourVm it shows. A binding comes from one of the inflate overloads, which
 * all end in ViewDataBinding.inflateInternal with that layout id, or from bind on a view already
 * inflated from that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are set once at construction, while the
 * view model is kept in mVm and changes only through setVm.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildFourVm;

/**
 * Binding for main_fragment_subject_four: a swipe-to-refresh list, the banner ad card and a plain
 * View named vCurtain, with a MainDrivingExamChildFourVm variable.
 */
public abstract class MainFragmentSubjectFourBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerHomeAdParent;

  @NonNull
  public final RecyclerView rvCheats;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View vCurtain;

  /**
   * Null until setVm is called, and getVm returns it as it stands.
   */
  @Bindable
  protected MainDrivingExamChildFourVm mVm;

  /**
   * The component, root view and local field count go to ViewDataBinding, and each view argument
   * is stored unchanged in the field of the same name.
   */
  protected MainFragmentSubjectFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bannerHomeAdParent, RecyclerView rvCheats,
      SwipeRefreshLayout swipeRefreshLayout, View vCurtain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHomeAdParent = bannerHomeAdParent;
    this.rvCheats = rvCheats;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vCurtain = vCurtain;
  }

  /**
   * Abstract here, so a concrete subclass does the storing of the view model; null is allowed.
   */
  public abstract void setVm(@Nullable MainDrivingExamChildFourVm vm);

  @Nullable
  public MainDrivingExamChildFourVm getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with root null it stays
   * unattached.
   */
  @NonNull
  public static MainFragmentSubjectFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSubjectFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSubjectFourBinding>inflateInternal(inflater, R.layout.main_fragment_subject_four, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, because the overload below passes null and
   * false.
   */
  @NonNull
  public static MainFragmentSubjectFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSubjectFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSubjectFourBinding>inflateInternal(inflater, R.layout.main_fragment_subject_four, null, false, component);
  }

  public static MainFragmentSubjectFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSubjectFourBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from main_fragment_subject_four.
    return (MainFragmentSubjectFourBinding)bind(component, view, R.layout.main_fragment_subject_four);
  }
}
