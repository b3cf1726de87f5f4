/*
 * Connects PreSimulateActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view by id under the source root, which is the window's decor view by
 * default, casts it and stores it on the activity. Both the back image and the start button route
 * clicks to onViewClicked through debouncing listeners, and the two clickable views are kept so
 * their listeners can be removed later. unbind nulls the activity's view fields, detaches both
 * listeners and clears target; a second call throws IllegalStateException because target is
 * already null.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class PreSimulateActivity_ViewBinding implements Unbinder {
  private PreSimulateActivity target;

  private View ivImageBackView;

  private View btnStartExamView;

  @UiThread
  public PreSimulateActivity_ViewBinding(PreSimulateActivity target) {
    // Uses the decor view as the search root, so the layout must be set before binding or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreSimulateActivity_ViewBinding(final PreSimulateActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_back, "field 'ivImageBack' and method 'onViewClicked'");
    target.ivImageBack = Utils.castView(view, R.id.iv_image_back, "field 'ivImageBack'", ImageView.class);
    ivImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvExamKnown = Utils.findRequiredViewAsType(source, R.id.rv_exam_known, "field 'rvExamKnown'", RecyclerView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_IdCard, "field 'tvIdCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_exam, "field 'btnStartExam' and method 'onViewClicked'");
    target.btnStartExam = Utils.castView(view, R.id.btn_start_exam, "field 'btnStartExam'", Button.class);
    btnStartExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSimulateActivity target = this.target;
    // target doubles as the bound flag: it is non-null only between construction and the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.ivImageBack = null;
    target.rvExamKnown = null;
    target.tvIdCard = null;
    target.btnStartExam = null;

    ivImageBackView.setOnClickListener(null);
    ivImageBackView = null;
    btnStartExamView.setOnClickListener(null);
    btnStartExamView = null;
  }
}
