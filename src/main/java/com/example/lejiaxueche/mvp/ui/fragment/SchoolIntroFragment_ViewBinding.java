/*
 * Connects SchoolIntroFragment's view fields to views in its inflated layout and routes taps on
 * the page title to onViewClicked. The constructor looks up each view by id and assigns it
 * straight into the fragment. unbind reverses this by nulling every field and removing the one
 * click listener, and may run only once.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.FolderTextView;

public class SchoolIntroFragment_ViewBinding implements Unbinder {
  private SchoolIntroFragment target;

  /**
   * Holds the title view so unbind can remove its click listener.
   */
  private View view7f090720;

  @UiThread
  public SchoolIntroFragment_ViewBinding(final SchoolIntroFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so layout ids
    // and field types must match.
    target.tvSchoolEstablishTime = Utils.findRequiredViewAsType(source, R.id.tv_school_establishTime, "field 'tvSchoolEstablishTime'", TextView.class);
    target.tvSchoolArea = Utils.findRequiredViewAsType(source, R.id.tv_school_area, "field 'tvSchoolArea'", TextView.class);
    target.tvSchoolBase = Utils.findRequiredViewAsType(source, R.id.tv_school_base, "field 'tvSchoolBase'", TextView.class);
    target.tvSchoolCar = Utils.findRequiredViewAsType(source, R.id.tv_school_car, "field 'tvSchoolCar'", TextView.class);
    target.tvSchoolCoach = Utils.findRequiredViewAsType(source, R.id.tv_school_coach, "field 'tvSchoolCoach'", TextView.class);
    target.tvSchoolQualification = Utils.findRequiredViewAsType(source, R.id.tv_school_qualification, "field 'tvSchoolQualification'", TextView.class);
    target.rvSchoolHonor = Utils.findRequiredViewAsType(source, R.id.rv_school_honor, "field 'rvSchoolHonor'", RecyclerView.class);
    target.ftDescription = Utils.findRequiredViewAsType(source, R.id.ft_description, "field 'ftDescription'", FolderTextView.class);
    target.rvSchoolScale = Utils.findRequiredViewAsType(source, R.id.rv_school_scale, "field 'rvSchoolScale'", RecyclerView.class);
    // Looked up once and used for both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    view7f090720 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFacility = Utils.findRequiredViewAsType(source, R.id.rv_facility, "field 'rvFacility'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolIntroFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolEstablishTime = null;
    target.tvSchoolArea = null;
    target.tvSchoolBase = null;
    target.tvSchoolCar = null;
    target.tvSchoolCoach = null;
    target.tvSchoolQualification = null;
    target.rvSchoolHonor = null;
    target.ftDescription = null;
    target.rvSchoolScale = null;
    target.tvPageTitle = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rvFacility = null;

    // Removing the listener drops its reference to the fragment, so the title view no longer keeps
    // the fragment reachable.
    view7f090720.setOnClickListener(null);
    view7f090720 = null;
  }
}
