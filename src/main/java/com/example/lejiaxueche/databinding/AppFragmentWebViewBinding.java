/*
 * Gives typed access to the WebView in the app_fragment_web_view layout. The static overloads
 * either add DataBindingUtil's default component and forward, or pass the component to
 * ViewDataBinding, which inflates or binds that layout and returns this type. The constructor
 * stores the WebView once in a final field.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppFragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The WebView comes from the subclass that mapped the layout, and the other arguments pass
   * straight to ViewDataBinding.
   */
  protected AppFragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static AppFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the current default component, so any component set on DataBindingUtil applies
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the new view is also added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AppFragmentWebViewBinding>inflateInternal(inflater, com.example.lejiaxueche.R.layout.app_fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static AppFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppFragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached view with no parent layout parameters, and the caller decides where it
    // goes.
    return ViewDataBinding.<AppFragmentWebViewBinding>inflateInternal(inflater, com.example.lejiaxueche.R.layout.app_fragment_web_view, null, false, component);
  }

  public static AppFragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppFragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from app_fragment_web_view, and the cast relies on that
    // layout id.
    return (AppFragmentWebViewBinding)bind(component, view, com.example.lejiaxueche.R.layout.app_fragment_web_view);
  }
}
