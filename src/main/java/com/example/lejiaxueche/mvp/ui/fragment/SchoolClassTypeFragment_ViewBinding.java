/*
 * Binds the views of a SchoolClassTypeFragment's layout to its fields and routes clicks on the
 * page-title view to the fragment's onViewClicked. The constructor looks up each id in the source
 * view and assigns the result to the matching field, and the "required" lookups reject a missing
 * view or one of the wrong type. unbind reverses this by nulling every field and detaching the
 * single listener it set. The constructor runs first and unbind at most once afterwards.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class SchoolClassTypeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null so that a second unbind can be
   * detected.
   */
  private SchoolClassTypeFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; no other view gets a
   * listener, so no other view needs a handle.
   */
  private View tvPageTitleView;

  public SchoolClassTypeFragment_ViewBinding(final SchoolClassTypeFragment target, View source) {
    this.target = target;

    target.rvClassType = Utils.findRequiredViewAsType(source, R.id.rv_class_type, "field 'rvClassType'", RecyclerView.class);
    target.rbC1 = Utils.findRequiredViewAsType(source, R.id.rb_C1, "field 'rbC1'", RadioButton.class);
    target.rbC2 = Utils.findRequiredViewAsType(source, R.id.rb_C2, "field 'rbC2'", RadioButton.class);
    target.rbB1 = Utils.findRequiredViewAsType(source, R.id.rb_B1, "field 'rbB1'", RadioButton.class);
    target.rbB2 = Utils.findRequiredViewAsType(source, R.id.rb_B2, "field 'rbB2'", RadioButton.class);
    target.rbA1 = Utils.findRequiredViewAsType(source, R.id.rb_A1, "field 'rbA1'", RadioButton.class);
    target.rbA2 = Utils.findRequiredViewAsType(source, R.id.rb_A2, "field 'rbA2'", RadioButton.class);
    target.rbA3 = Utils.findRequiredViewAsType(source, R.id.rb_A3, "field 'rbA3'", RadioButton.class);
    target.rbD = Utils.findRequiredViewAsType(source, R.id.rb_D, "field 'rbD'", RadioButton.class);
    target.rbE = Utils.findRequiredViewAsType(source, R.id.rb_E, "field 'rbE'", RadioButton.class);
    target.rbF = Utils.findRequiredViewAsType(source, R.id.rb_F, "field 'rbF'", RadioButton.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", RadioGroup.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this one view.
    View view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    tvPageTitleView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLeftClassType = Utils.findRequiredViewAsType(source, R.id.rv_left_class_type, "field 'rvLeftClassType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before the fragment is touched means any
    // later call fails on the check above.
    SchoolClassTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassType = null;
    target.rbC1 = null;
    target.rbC2 = null;
    target.rbB1 = null;
    target.rbB2 = null;
    target.rbA1 = null;
    target.rbA2 = null;
    target.rbA3 = null;
    target.rbD = null;
    target.rbE = null;
    target.rbF = null;
    target.tabMenu = null;
    target.tvPageTitle = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rvLeftClassType = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which would
    // otherwise stay reachable from the view.
    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
  }
}
