/*
 * Gives typed access to the main_fragment_driving_exam layout's views (one radio group and four
 * radio buttons) and holds the MainDrivingExamVm bound to that layout. Every static inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and falls back to DataBindingUtil's default component when none is passed. The view fields
 * are assigned once in the constructor and never change, while the view model is written through
 * setVm, which a subclass implements.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamVm;

public abstract class MainFragmentDrivingExamBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rbSubject;

  @NonNull
  public final RadioButton rbSubjectFirst;

  @NonNull
  public final RadioButton rbSubjectForth;

  @NonNull
  public final RadioButton rbSubjectSecond;

  @NonNull
  public final RadioButton rbSubjectThird;

  @Bindable
  protected MainDrivingExamVm mVm;

  /**
   * Parameters follow alphabetical name order, so rbSubjectForth comes before rbSubjectSecond and
   * rbSubjectThird; a subclass must pass the buttons in exactly this order, because swapped
   * buttons would still compile.
   */
  protected MainFragmentDrivingExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rbSubject, RadioButton rbSubjectFirst, RadioButton rbSubjectForth,
      RadioButton rbSubjectSecond, RadioButton rbSubjectThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSubject = rbSubject;
    this.rbSubjectFirst = rbSubjectFirst;
    this.rbSubjectForth = rbSubjectForth;
    this.rbSubjectSecond = rbSubjectSecond;
    this.rbSubjectThird = rbSubjectThird;
  }

  public abstract void setVm(@Nullable MainDrivingExamVm vm);

  @Nullable
  public MainDrivingExamVm getVm() {
    return mVm;
  }

  @NonNull
  public static MainFragmentDrivingExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentDrivingExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MainFragmentDrivingExamBinding>inflateInternal(inflater, R.layout.main_fragment_driving_exam, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentDrivingExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentDrivingExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the layout's root-level layout attributes with no parent to resolve
    // against.
    return ViewDataBinding.<MainFragmentDrivingExamBinding>inflateInternal(inflater, R.layout.main_fragment_driving_exam, null, false, component);
  }

  public static MainFragmentDrivingExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentDrivingExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a main_fragment_driving_exam layout.
    return (MainFragmentDrivingExamBinding)bind(component, view, R.layout.main_fragment_driving_exam);
  }
}
