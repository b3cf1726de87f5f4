/*
 * Binds the app_activity_web_view layout to typed references for its CoordinatorLayout and a
 * ConstraintLayout content container, so callers reach those views without lookups. Each static
 * inflate or bind overload either adds DataBindingUtil's default component and forwards, or hands
 * the given component to ViewDataBinding, which inflates or binds the layout and returns this
 * type. The view fields are assigned once in the constructor and stay final, so they refer to the
 * views of one layout for the binding's lifetime.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout developersContentView;

  /**
   * Concrete subclasses locate the views and pass them in, while _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected AppActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ConstraintLayout developersContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.developersContentView = developersContentView;
  }

  @NonNull
  public static AppActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // binding's root view itself.
    return ViewDataBinding.<AppActivityWebViewBinding>inflateInternal(inflater, com.example.lejiaxueche.R.layout.app_activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static AppActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<AppActivityWebViewBinding>inflateInternal(inflater, com.example.lejiaxueche.R.layout.app_activity_web_view, null, false, component);
  }

  public static AppActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an app_activity_web_view layout.
    return (AppActivityWebViewBinding)bind(component, view, com.example.lejiaxueche.R.layout.app_activity_web_view);
  }
}
