/*
 * Declares the abstract binding for the main_view_subject_one_four_answer_and_fast_entrance
 * layout. It holds the layout's two text buttons, two radio buttons and two RecyclerViews as final
 * fields, plus the bindable SubjectTalkOnPaperVmBox, and leaves setting that box to the subclass.
 * Its static inflate and bind methods hand the layout id to the ViewDataBinding helpers, using the
 * default component unless one is passed, and cast the result to this type.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.slc.app.module.main.domain.SubjectTalkOnPaperVmBox;

public abstract class MainViewSubjectOneFourAnswerAndFastEntranceBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnExam;

  @NonNull
  public final TextView btnPractice;

  @NonNull
  public final RadioButton gbLocal;

  @NonNull
  public final RadioButton gbNationwide;

  @NonNull
  public final RecyclerView rvMockExam;

  @NonNull
  public final RecyclerView rvTrueExam;

  /**
   * Written by the subclass setter, which also marks the binding dirty; reading it through the
   * getter never triggers a rebind.
   */
  @Bindable
  protected SubjectTalkOnPaperVmBox mSubjectTalkOnPaperVmBox;

  /**
   * The view arguments come from the subclass's mapped view array and are stored as given, so the
   * caller must pass them in parameter order.
   */
  protected MainViewSubjectOneFourAnswerAndFastEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnExam, TextView btnPractice, RadioButton gbLocal,
      RadioButton gbNationwide, RecyclerView rvMockExam, RecyclerView rvTrueExam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExam = btnExam;
    this.btnPractice = btnPractice;
    this.gbLocal = gbLocal;
    this.gbNationwide = gbNationwide;
    this.rvMockExam = rvMockExam;
    this.rvTrueExam = rvTrueExam;
  }

  public abstract void setSubjectTalkOnPaperVmBox(@Nullable SubjectTalkOnPaperVmBox subjectTalkOnPaperVmBox);

  @Nullable
  public SubjectTalkOnPaperVmBox getSubjectTalkOnPaperVmBox() {
    return mSubjectTalkOnPaperVmBox;
  }

  @NonNull
  public static MainViewSubjectOneFourAnswerAndFastEntranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewSubjectOneFourAnswerAndFastEntranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (MainViewSubjectOneFourAnswerAndFastEntranceBinding)ViewDataBinding.inflateInternal(inflater, com.example.lejiaxueche.R.layout.main_view_subject_one_four_answer_and_fast_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static MainViewSubjectOneFourAnswerAndFastEntranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainViewSubjectOneFourAnswerAndFastEntranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (MainViewSubjectOneFourAnswerAndFastEntranceBinding)ViewDataBinding.inflateInternal(inflater, com.example.lejiaxueche.R.layout.main_view_subject_one_four_answer_and_fast_entrance, null, false, component);
  }

  public static MainViewSubjectOneFourAnswerAndFastEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainViewSubjectOneFourAnswerAndFastEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one; the cast
    // assumes the view came from this layout.
    return (MainViewSubjectOneFourAnswerAndFastEntranceBinding)bind(component, view, com.example.lejiaxueche.R.layout.main_view_subject_one_four_answer_and_fast_entrance);
  }
}
