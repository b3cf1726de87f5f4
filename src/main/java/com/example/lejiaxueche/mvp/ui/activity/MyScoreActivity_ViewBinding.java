/*
 * Connects the activity's annotated fields to views in its layout and routes taps on four of them
 * to onViewClicked. The constructor looks up each id under the source view, casts it to the
 * field's type and stores it in the activity. The four clickable views are also kept here so that
 * unbind can detach their listeners. unbind clears every field and listener and can succeed only
 * once, since it nulls target and throws on a second call.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class MyScoreActivity_ViewBinding implements Unbinder {
    private MyScoreActivity target;

    private View tvPageTitleView;
    private View tvRankView;
    private View rbFirstView;
    private View rbForthView;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's content.
     */
    public MyScoreActivity_ViewBinding(MyScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyScoreActivity_ViewBinding(final MyScoreActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
        // Checks that the view really is a TextView and fails with the field name if it is not.
        target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        // Kept so that unbind can remove this listener later.
        tvPageTitleView = view;
        // The debouncing listener ignores further clicks until the main thread has run its reset,
        // so two very quick taps lead to a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onViewClicked'");
        target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
        tvRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbFirst, "field 'rbFirst' and method 'onViewClicked'");
        target.rbFirst = Utils.castView(view, R.id.rbFirst, "field 'rbFirst'", RadioButton.class);
        rbFirstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbForth, "field 'rbForth' and method 'onViewClicked'");
        target.rbForth = Utils.castView(view, R.id.rbForth, "field 'rbForth'", RadioButton.class);
        rbForthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so they are only found, cast and stored.
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", RadioGroup.class);
        target.tvNoneExam = Utils.findRequiredViewAsType(source, R.id.tv_none_exam, "field 'tvNoneExam'", TextView.class);
        target.tvExamTimes = Utils.findRequiredViewAsType(source, R.id.tv_exam_times, "field 'tvExamTimes'", TextView.class);
        target.tvExamAverage = Utils.findRequiredViewAsType(source, R.id.tv_exam_average, "field 'tvExamAverage'", TextView.class);
        target.tvExamFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_first_time, "field 'tvExamFirstTime'", TextView.class);
        target.tvExamLastTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_last_time, "field 'tvExamLastTime'", TextView.class);
        target.llExamOverall = Utils.findRequiredViewAsType(source, R.id.ll_exam_overall, "field 'llExamOverall'", LinearLayout.class);
        target.rvExamContext = Utils.findRequiredViewAsType(source, R.id.rv_exam_context, "field 'rvExamContext'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyScoreActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.tvRank = null;
        target.rbFirst = null;
        target.rbForth = null;
        target.tabMenu = null;
        target.tvNoneExam = null;
        target.tvExamTimes = null;
        target.tvExamAverage = null;
        target.tvExamFirstTime = null;
        target.tvExamLastTime = null;
        target.llExamOverall = null;
        target.rvExamContext = null;

        // Listeners are removed so that the views no longer reach the activity after unbinding.
        tvPageTitleView.setOnClickListener(null);
        tvPageTitleView = null;
        tvRankView.setOnClickListener(null);
        tvRankView = null;
        rbFirstView.setOnClickListener(null);
        rbFirstView = null;
        rbForthView.setOnClickListener(null);
        rbForthView = null;
    }
}
