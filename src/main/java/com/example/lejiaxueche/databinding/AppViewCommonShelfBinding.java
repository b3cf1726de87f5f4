/*
 * Holds typed references to a MagicIndicator and a ViewPager from the app_view_common_shelf
 * layout, set once through the constructor. The static inflate and bind overloads go through
 * ViewDataBinding with either a supplied component or DataBindingUtil's default, and each returns
 * this type for the same layout id. Nothing here links the indicator to the pager.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AppViewCommonShelfBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both views arrive already found by the concrete subclass, and the fields are final, so a
   * binding never switches to another pager or indicator.
   */
  protected AppViewCommonShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AppViewCommonShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppViewCommonShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout parameters and attaches the view to it only if attachToRoot is true.
    return ViewDataBinding.<AppViewCommonShelfBinding>inflateInternal(inflater, com.example.lejiaxueche.R.layout.app_view_common_shelf, root, attachToRoot, component);
  }

  @NonNull
  public static AppViewCommonShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppViewCommonShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the result to a container before it can be
    // shown.
    return ViewDataBinding.<AppViewCommonShelfBinding>inflateInternal(inflater, com.example.lejiaxueche.R.layout.app_view_common_shelf, null, false, component);
  }

  public static AppViewCommonShelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppViewCommonShelfBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree, and the cast relies on that tree coming from
    // app_view_common_shelf.
    return (AppViewCommonShelfBinding)bind(component, view, com.example.lejiaxueche.R.layout.app_view_common_shelf);
  }
}
