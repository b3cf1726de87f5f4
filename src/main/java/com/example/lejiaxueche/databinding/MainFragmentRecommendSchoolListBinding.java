/*
 * Creates a binding for the main_fragment_recommend_school_list layout that exposes no views and
 * declares no variables. It serves only to inflate that layout or to wrap an existing instance of
 * it. Every overload reaches ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is passed.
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

public abstract class MainFragmentRecommendSchoolListBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, since there are no fields to assign.
   */
  protected MainFragmentRecommendSchoolListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainFragmentRecommendSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentRecommendSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false uses root only for layout parameters.
    return ViewDataBinding.<MainFragmentRecommendSchoolListBinding>inflateInternal(inflater, R.layout.main_fragment_recommend_school_list, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentRecommendSchoolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentRecommendSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent leaves the root's layout attributes unresolved.
    return ViewDataBinding.<MainFragmentRecommendSchoolListBinding>inflateInternal(inflater, R.layout.main_fragment_recommend_school_list, null, false, component);
  }

  public static MainFragmentRecommendSchoolListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentRecommendSchoolListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (MainFragmentRecommendSchoolListBinding)bind(component, view, R.layout.main_fragment_recommend_school_list);
  }
}
