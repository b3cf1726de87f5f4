/*
 * Declares the abstract binding for the main_view_subject_one_four_data_analyze layout. It holds
 * the layout's llDataAnalysis LinearLayout and a bindable SubjectTalkOnPaperVmBox whose setter the
 * subclass supplies. Its static inflate and bind methods pass that layout id to the
 * ViewDataBinding helpers, using the default component unless one is given, and cast the result to
 * this type.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.slc.app.module.main.domain.SubjectTalkOnPaperVmBox;

public abstract class MainViewSubjectOneFourDataAnalyzeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llDataAnalysis;

  /**
   * Set only through the subclass setter; the getter just returns it and may return null.
   */
  @Bindable
  protected SubjectTalkOnPaperVmBox mSubjectTalkOnPaperVmBox;

  /**
   * llDataAnalysis is stored as passed in by the subclass from its mapped view array.
   */
  protected MainViewSubjectOneFourDataAnalyzeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDataAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDataAnalysis = llDataAnalysis;
  }

  public abstract void setSubjectTalkOnPaperVmBox(@Nullable SubjectTalkOnPaperVmBox subjectTalkOnPaperVmBox);

  @Nullable
  public SubjectTalkOnPaperVmBox getSubjectTalkOnPaperVmBox() {
    return mSubjectTalkOnPaperVmBox;
  }

  @NonNull
  public static MainViewSubjectOneFourDataAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewSubjectOneFourDataAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainViewSubjectOneFourDataAnalyzeBinding)ViewDataBinding.inflateInternal(inflater, com.example.lejiaxueche.R.layout.main_view_subject_one_four_data_analyze, root, attachToRoot, component);
  }

  @NonNull
  public static MainViewSubjectOneFourDataAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewSubjectOneFourDataAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root view.
    return (MainViewSubjectOneFourDataAnalyzeBinding)ViewDataBinding.inflateInternal(inflater, com.example.lejiaxueche.R.layout.main_view_subject_one_four_data_analyze, null, false, component);
  }

  public static MainViewSubjectOneFourDataAnalyzeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainViewSubjectOneFourDataAnalyzeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view comes from this layout.
    return (MainViewSubjectOneFourDataAnalyzeBinding)bind(component, view, com.example.lejiaxueche.R.layout.main_view_subject_one_four_data_analyze);
  }
}
