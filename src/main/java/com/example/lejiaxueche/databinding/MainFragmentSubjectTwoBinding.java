/*
 * Holds typed references to the views of the subject-two fragment layout and its
 * MainDrivingExamChildTwoVm, leaving setVm abstract for the concrete binding. The constructor only
 * stores the views it is given, and callers reach them as public final fields. All inflate and
 * bind overloads funnel into ViewDataBinding with R.layout.main_fragment_subject_two; the
 * overloads that take no component pass DataBindingUtil's default component.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildTwoVm;

public abstract class MainFragmentSubjectTwoBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerHomeAdParent;

  @NonNull
  public final ImageView ivCallCoach;

  @NonNull
  public final ImageView ivCoachImage;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final NiceRatingBar niceRatingBar;

  @NonNull
  public final RecyclerView rvBasicKnowledge;

  @NonNull
  public final RecyclerView rvCheats;

  @NonNull
  public final RecyclerView rvCoachAdvantage;

  @NonNull
  public final RecyclerView rvExamProject;

  @NonNull
  public final RecyclerView rvTeachVideo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAppointClassList;

  @NonNull
  public final TextView tvAppointCoach;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvSimulator;

  @NonNull
  public final TextView tvTeachVideo;

  @NonNull
  public final TextView tvUnExam;

  @NonNull
  public final View vCurtain;

  @Bindable
  protected MainDrivingExamChildTwoVm mVm;

  protected MainFragmentSubjectTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bannerHomeAdParent, ImageView ivCallCoach, ImageView ivCoachImage,
      LinearLayout llAdvantages, LinearLayout llProcess, NiceRatingBar niceRatingBar,
      RecyclerView rvBasicKnowledge, RecyclerView rvCheats, RecyclerView rvCoachAdvantage,
      RecyclerView rvExamProject, RecyclerView rvTeachVideo, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvAppointClassList, TextView tvAppointCoach, TextView tvCoursePrice,
      TextView tvSimulator, TextView tvTeachVideo, TextView tvUnExam, View vCurtain) {
    // _localFieldCount is the number of observable fields the concrete binding tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHomeAdParent = bannerHomeAdParent;
    this.ivCallCoach = ivCallCoach;
    this.ivCoachImage = ivCoachImage;
    this.llAdvantages = llAdvantages;
    this.llProcess = llProcess;
    this.niceRatingBar = niceRatingBar;
    this.rvBasicKnowledge = rvBasicKnowledge;
    this.rvCheats = rvCheats;
    this.rvCoachAdvantage = rvCoachAdvantage;
    this.rvExamProject = rvExamProject;
    this.rvTeachVideo = rvTeachVideo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAppointClassList = tvAppointClassList;
    this.tvAppointCoach = tvAppointCoach;
    this.tvCoursePrice = tvCoursePrice;
    this.tvSimulator = tvSimulator;
    this.tvTeachVideo = tvTeachVideo;
    this.tvUnExam = tvUnExam;
    this.vCurtain = vCurtain;
  }

  /**
   * Left abstract so the concrete binding decides how a new vm marks its dirty state and triggers
   * a rebind.
   */
  public abstract void setVm(@Nullable MainDrivingExamChildTwoVm vm);

  @Nullable
  public MainDrivingExamChildTwoVm getVm() {
    return mVm;
  }

  @NonNull
  public static MainFragmentSubjectTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSubjectTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, binds it with the given component and casts the result
    // to this type.
    return ViewDataBinding.<MainFragmentSubjectTwoBinding>inflateInternal(inflater, R.layout.main_fragment_subject_two, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSubjectTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSubjectTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<MainFragmentSubjectTwoBinding>inflateInternal(inflater, R.layout.main_fragment_subject_two, null, false, component);
  }

  public static MainFragmentSubjectTwoBinding bind(@NonNull View view) {
    // Used for a view that has already been inflated from this layout, such as one a fragment
    // inflated without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSubjectTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view of layout main_fragment_subject_two with the
    // given component, then casts it to this type.
    return (MainFragmentSubjectTwoBinding)bind(component, view, R.layout.main_fragment_subject_two);
  }
}
