/*
 * Connects the view fields of `ExerciseActivity` to the layout views with matching ids: a pager, a
 * sliding panel with its drag view and shadow, a list, several labels and icons, and a `Tab2Menu`.
 * It routes clicks on four views, `llCollect`, `tvPageTitle`, `ivSet` and `llCommit`, to the
 * activity's single `onViewClicked`. The constructor assigns every field in one pass, and `unbind`
 * nulls all 16 fields and detaches the four listeners, after which the binding cannot be used
 * again.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;
import com.example.lejiaxueche.mvp.ui.widget.answer.slidepanel.SlidingUpPanelLayout;

public class ExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`; a null value means the bindings were already released.
   */
  private ExerciseActivity target;

  /**
   * One field per clickable view, kept only so `unbind` can take its listener off.
   */
  private View llCollectView;
  private View tvPageTitleView;
  private View ivSetView;
  private View llCommitView;

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    // Looks up views from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so this layout must contain every
    // view bound here.
    target.readerViewPager = Utils.findRequiredViewAsType(source, R.id.readerViewPager, "field 'readerViewPager'", ViewPager.class);
    // `ivCollect` is only bound; clicks for collecting go through the `llCollect` layout bound
    // next.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // All four clickable views share the same debouncing listener shape, so `onViewClicked` must
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFalse = Utils.findRequiredViewAsType(source, R.id.tv_false, "field 'tvFalse'", TextView.class);
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tvTrue'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    tvPageTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab2menu = Utils.findRequiredViewAsType(source, R.id.tab2menu, "field 'tab2menu'", Tab2Menu.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `ivCommit` is bound without a listener; committing is handled through the `llCommit` layout.
    target.ivCommit = Utils.findRequiredViewAsType(source, R.id.iv_commit, "field 'ivCommit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    llCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReverseTime = Utils.findRequiredViewAsType(source, R.id.tv_reverse_time, "field 'tvReverseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseActivity target = this.target;
    // Calling `unbind` twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds references to its views after unbinding.
    target.readerViewPager = null;
    target.ivCollect = null;
    target.llCollect = null;
    target.tvFalse = null;
    target.tvTrue = null;
    target.tvIndex = null;
    target.recyclerView = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.shadowView = null;
    target.tvPageTitle = null;
    target.tab2menu = null;
    target.ivSet = null;
    target.ivCommit = null;
    target.llCommit = null;
    target.tvReverseTime = null;

    // Listeners are removed last, so a stray click cannot call `onViewClicked` on an activity
    // whose fields are cleared.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    llCommitView.setOnClickListener(null);
    llCommitView = null;
  }
}
