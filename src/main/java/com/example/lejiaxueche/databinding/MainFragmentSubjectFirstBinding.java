/*
 * Holds typed references to four views of the main_fragment_subject_first layout (a CardView, a
 * RecyclerView, a SwipeRefreshLayout and a plain View) and the MainDrivingExamChildFirstVm bound
 * to it. The inflate and bind overloads all reduce to ViewDataBinding.inflateInternal or bind with
 * this layout id, defaulting the component through DataBindingUtil. The views are fixed in the
 * constructor, while the view model changes through the subclass's setVm.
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
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildFirstVm;

public abstract class MainFragmentSubjectFirstBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerHomeAdParent;

  @NonNull
  public final RecyclerView rvCheats;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A plain View, so only generic View methods such as setVisibility apply to it.
   */
  @NonNull
  public final View vCurtain;

  @Bindable
  protected MainDrivingExamChildFirstVm mVm;

  /**
   * Parameters follow alphabetical name order, which a subclass must match when it passes the
   * views.
   */
  protected MainFragmentSubjectFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bannerHomeAdParent, RecyclerView rvCheats,
      SwipeRefreshLayout swipeRefreshLayout, View vCurtain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHomeAdParent = bannerHomeAdParent;
    this.rvCheats = rvCheats;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vCurtain = vCurtain;
  }

  public abstract void setVm(@Nullable MainDrivingExamChildFirstVm vm);

  @Nullable
  public MainDrivingExamChildFirstVm getVm() {
    return mVm;
  }

  @NonNull
  public static MainFragmentSubjectFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSubjectFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<MainFragmentSubjectFirstBinding>inflateInternal(inflater, R.layout.main_fragment_subject_first, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSubjectFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSubjectFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so root-level layout attributes go unresolved.
    return ViewDataBinding.<MainFragmentSubjectFirstBinding>inflateInternal(inflater, R.layout.main_fragment_subject_first, null, false, component);
  }

  public static MainFragmentSubjectFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSubjectFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a main_fragment_subject_first layout.
    return (MainFragmentSubjectFirstBinding)bind(component, view, R.layout.main_fragment_subject_first);
  }
}
