/*
 * Butter Knife binding for MyPostActivity. The constructor finds each bound view in the given
 * root, casts it to its field type and assigns it. It also routes clicks on the title view to
 * onViewClicked through a debouncing listener. unbind reverses all of this once, nulling the
 * fields and removing the click listener.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  private View pageTitleView;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    // When no root view is given, it binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    View view;
    // The view is also kept in pageTitleView so unbind can remove its click listener; the lookup
    // throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    pageTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvReverseTime = Utils.findRequiredViewAsType(source, R.id.tv_reverse_time, "field 'tvReverseTime'", TextView.class);
    target.tab2menu = Utils.findRequiredViewAsType(source, R.id.tab2menu, "field 'tab2menu'", Tab2Menu.class);
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'rvPost'", RecyclerView.class);
    target.smrRefresh = Utils.findRequiredViewAsType(source, R.id.smr_refresh, "field 'smrRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPostActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvReverseTime = null;
    target.tab2menu = null;
    target.rvPost = null;
    target.smrRefresh = null;

    pageTitleView.setOnClickListener(null);
    pageTitleView = null;
  }
}
