/*
 * Drives the subject one/four exam page, which has two two-column grids of WbItem entrances, one
 * for real exams and one for mock exams. Each grid refreshes when its observable list in
 * SubjectTalkOnPaperVmBox changes. Whenever the box posts a Bundle, an activity-result launcher
 * opens the exercise-answer screen. When the box emits a count, a continue-to-answer dialog
 * appears, and its buttons report the user's choice back through showRealExamBank. lifecycleOwner
 * is assigned before super.init runs, so any setup hook the base init invokes already sees it.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.delegate;

import android.os.Bundle;
import android.slc.adapter.CommonlyRecycler;
import android.slc.adapter.click.SlcOnItemClickListenerProxy;
import android.view.View;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseDataChangeVmBox;
import com.example.lejiaxueche.slc.app.appbase.ui.utils.delegate.BaseDataChangeViewDelegate;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectTalkOnPaperVmBox;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.SimpleWbItemIconTextAdapter;

public class SubjectOneFourDelegate extends BaseDataChangeViewDelegate<SubjectTalkOnPaperVmBox> {
    /**
     * Stays null unless the ActivityResultCaller given to init is also a LifecycleOwner.
     */
    private LifecycleOwner lifecycleOwner;
    private CommonlyRecycler<WbItem> rvTrueExamRecycler;
    private CommonlyRecycler<WbItem> rvMockExamRecycler;
    private ActivityResultLauncher<Bundle> exerciseAnswerActivityLauncher;

    @Override
    public void init(ActivityResultCaller activityResultCaller, View contentView, SubjectTalkOnPaperVmBox vmBox, BaseDataChangeVmBox pageShelfVm) {
        if (activityResultCaller instanceof LifecycleOwner) {
            this.lifecycleOwner = (LifecycleOwner) activityResultCaller;
        }
        super.init(activityResultCaller, contentView, vmBox, pageShelfVm);
    }

    @Override
    protected void initView() {
        super.initView();
        // Each grid gets its own GridLayoutManager because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time.
        GridLayoutManager gm = new GridLayoutManager(contentView.getContext(), 2);
        rvTrueExamRecycler = new CommonlyRecycler.CommonlyRecyclerBuilder<>(contentView)
                .setLayoutManager(gm)
                .setRecyclerViewId(R.id.rv_true_exam)
                .build(() -> {
                    // The adapter wraps the list the box returns at build time; later changes
                    // reach the screen through the refresh callbacks registered in
                    // initMustCondition.
                    SimpleWbItemIconTextAdapter adapter = new SimpleWbItemIconTextAdapter(vmBox.getTrueExamEntranceList());
                    // A tap on an entrance sends the WbItem at that position to the box, which
                    // decides what to open.
                    adapter.setOnItemClickListener(new SlcOnItemClickListenerProxy((adapter1, view, position) -> vmBox.onItemClickExamEntrance((WbItem) adapter1.getItem(position))));
                    return adapter;
                });

        GridLayoutManager gm2 = new GridLayoutManager(contentView.getContext(), 2);
        rvMockExamRecycler = new CommonlyRecycler.CommonlyRecyclerBuilder<>(contentView)
                .setLayoutManager(gm2)
                .setRecyclerViewId(R.id.rv_mock_exam)
                .build(() -> {
                    SimpleWbItemIconTextAdapter adapter = new SimpleWbItemIconTextAdapter(vmBox.getMockEntranceList());
                    adapter.setOnItemClickListener(new SlcOnItemClickListenerProxy((adapter1, view, position) -> vmBox.onItemClickExamEntrance((WbItem) adapter1.getItem(position))));
                    return adapter;
                });
    }

    @Override
    protected void initMustCondition() {
        super.initMustCondition();
        // Registration happens during setup because the androidx result API throws if
        // registerForActivityResult is called after the caller has reached STARTED.
        exerciseAnswerActivityLauncher = activityResultCaller.registerForActivityResult(vmBox.exerciseAnswerActivityContract, vmBox.exerciseAnswerResultCallback);
        // Each Bundle the box posts launches the exercise-answer activity, and its result is
        // delivered to vmBox.exerciseAnswerResultCallback; this observe call relies on
        // lifecycleOwner having been set in init.
        vmBox.getExerciseAnswerActivityLd().observe(lifecycleOwner, bundle -> exerciseAnswerActivityLauncher.launch(bundle));
        // Any property change on the observable list triggers a full refresh of the real-exam
        // grid, whatever the propertyId.
        vmBox.getTrueExamEntranceListOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                rvTrueExamRecycler.refresh();
            }
        });
        vmBox.getMockExamEntranceListOf().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                rvMockExamRecycler.refresh();
            }
        });
        // Skipped entirely when the caller is not a LifecycleOwner, so the continue-to-answer
        // prompt never appears in that case.
        if (lifecycleOwner != null) {
            vmBox.getShowContinueToAnswerLd().observe(lifecycleOwner, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // Null emissions are ignored so that unboxing into the int parameter of
                    // showContinueToAnswer cannot throw.
                    if (integer != null) {
                        showContinueToAnswer(integer);
                    }
                }
            });
        }
    }

    private void showContinueToAnswer(int integer) {
        // The dialog is attached to whichever activity ActivityUtils reports on top when the count
        // arrives, not to contentView's context. The count fills the hint's format argument; for
        // example, 12 is formatted into main_label_continue_to_answer_hint.
        new CommonDialog(ActivityUtils.getTopActivity(),
                StringUtils.getString(R.string.label_prompt),
                StringUtils.getString(R.string.main_label_continue_to_answer_hint, integer),
                StringUtils.getString(R.string.action_cancel),
                StringUtils.getString(R.string.action_ok),
                dialog -> vmBox.showRealExamBank(false),
                dialog -> {
                    dialog.dismiss();
                    vmBox.showRealExamBank(true);
                }).show();
    }
}
