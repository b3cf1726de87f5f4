/*
 * Gives typed access to the user_activity_wecome layout: the ImageView ivSplash and a bindable
 * WelcomeVm in mVm that layout expressions can read. Callers get an instance only through the
 * static inflate and bind overloads, all of which end in inflateInternal or bind with
 * R.layout.user_activity_wecome. They use DataBindingUtil.getDefaultComponent() when no component
 * is given. setVm is abstract, so storing the model is up to the concrete subclass; getVm only
 * reads mVm back.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.user.vm.WelcomeVm;

public abstract class UserActivityWecomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplash;

  @Bindable
  protected WelcomeVm mVm;

  protected UserActivityWecomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplash = ivSplash;
  }

  public abstract void setVm(@Nullable WelcomeVm vm);

  @Nullable
  public WelcomeVm getVm() {
    // Returns null until a subclass stores a view model in mVm.
    return mVm;
  }

  @NonNull
  public static UserActivityWecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserActivityWecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityWecomeBinding>inflateInternal(inflater, R.layout.user_activity_wecome, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityWecomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserActivityWecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller attaches the returned root view.
    return ViewDataBinding.<UserActivityWecomeBinding>inflateInternal(inflater, R.layout.user_activity_wecome, null, false, component);
  }

  @NonNull
  public static UserActivityWecomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserActivityWecomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from user_activity_wecome.
    return (UserActivityWecomeBinding)bind(component, view, R.layout.user_activity_wecome);
  }
}
