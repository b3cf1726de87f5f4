/*
 * Exposes the main_activity_main layout as typed views: a CoordinatorLayout, a ConstraintLayout
 * content area, and a RadioGroup with four RadioButtons. The constructor stores every view in a
 * final field. The static overloads inflate or bind that one layout through ViewDataBinding, using
 * DataBindingUtil's default component unless one is given. No bindable variables are declared, so
 * the class offers view access only.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout developersContentView;

  @NonNull
  public final RadioButton rbApply;

  @NonNull
  public final RadioButton rbCommunity;

  @NonNull
  public final RadioButton rbDrivingExam;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioGroup rgTable;

  /**
   * Arguments are matched by position, so a subclass that swaps two RadioButton arguments would
   * still compile but would attach the wrong button to each name.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ConstraintLayout developersContentView,
      RadioButton rbApply, RadioButton rbCommunity, RadioButton rbDrivingExam, RadioButton rbMine,
      RadioGroup rgTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.developersContentView = developersContentView;
    this.rbApply = rbApply;
    this.rbCommunity = rbCommunity;
    this.rbDrivingExam = rbDrivingExam;
    this.rbMine = rbMine;
    this.rgTable = rgTable;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and attachToRoot decides whether the new view is also added to
    // it.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, com.example.lejiaxueche.R.layout.main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached hierarchy with no parent, which the caller must place somewhere itself.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, com.example.lejiaxueche.R.layout.main_activity_main, null, false, component);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    // Uses the default component when wrapping a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of a main_activity_main layout.
    return (MainActivityMainBinding)bind(component, view, com.example.lejiaxueche.R.layout.main_activity_main);
  }
}
