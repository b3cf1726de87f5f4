/*
 * Base view model for a subject's theory and practical basic knowledge entrances. initData stores
 * the subject and triggers refresh, which loads entrance items for that subject from
 * MainLocalService and replaces the contents of a bound observable list. Taps are routed by item
 * code to screens that receive the subject as a string; subclasses fix the entrance count and add
 * reporting.
 */
package com.example.lejiaxueche.slc.app.module.main.domain;

import android.slc.code.domain.BundleBuilder;
import android.slc.rx.SimpleSingleObserver;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.activity.ExamObjectiveActivity;
import com.example.lejiaxueche.mvp.ui.activity.FailPointActivity;
import com.example.lejiaxueche.mvp.ui.activity.TeachingProgramActivity;
import com.example.lejiaxueche.mvp.ui.activity.WatchExamRoomActivity;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseDataChangeVmBox;
import com.example.lejiaxueche.slc.app.module.main.data.repository.local.MainLocalService;

import java.util.ArrayList;
import java.util.List;

/**
 * 理论,实操基础知识
 */
public abstract class SubjectActualCombatVmBox extends BaseDataChangeVmBox {


    /**
     * 当前科目
     */
    protected int subject;


    /**
     * The subject must be assigned before refresh, since refresh and later taps read it; calling
     * refresh alone uses the field's default of 0.
     */
    public void initData(int subject) {
        this.subject = subject;
        refresh();
    }

    @Override
    public void refresh() {
        //理论基础知识入口 数据
        MainLocalService.getSubjectTwoThreeBaseLoreEntranceList(subject)
                .compose(bindToLifecycle())
                .subscribe(new SimpleSingleObserver<List<WbItem>>() {
                    @Override
                    public void onSuccess(List<WbItem> wbItems) {
                        super.onSuccess(wbItems);
                        // The same list instance is cleared and refilled rather than replaced, so
                        // holders of the reference from getBasicKnowledgeEntranceEntranceList see
                        // the new items.
                        basicKnowledgeEntranceListOf.get().clear();
                        basicKnowledgeEntranceListOf.get().addAll(wbItems);
                        //重新通知新数据
                        basicKnowledgeEntranceListOf.notifyChange();
                    }
                });

    }


    /**
     * 理论/实操基础知识入口的数据源
     */
    protected final ObservableField<List<WbItem>> basicKnowledgeEntranceListOf = new ObservableField<>(new ArrayList<>());


    public ObservableField<List<WbItem>> getBasicKnowledgeEntranceListOf() {
        return basicKnowledgeEntranceListOf;
    }


    public List<WbItem> getBasicKnowledgeEntranceEntranceList() {
        return basicKnowledgeEntranceListOf.get();
    }

    /**
     * 基础知识入口的数量
     */
    public abstract int getBasicKnowledgeEntranceCount();


    /**
     * 当点击理论基础知识入口的时候
     *
     */
    public void itemClickBasicKnowledgeEntrance(WbItem wbItem) {
        // "syllabus" opens TeachingProgramActivity with no extras, the next three codes pass the
        // subject as a string (for example 2 becomes "2"), "main_label_actual_video" only shows a
        // short toast, and any other code does nothing.
        switch (wbItem.getItemCode()) {
            case "syllabus":
                startActivity(TeachingProgramActivity.class);
                break;
            case "exam_goals":
                startActivity(ExamObjectiveActivity.class, BundleBuilder.create()
                        .putSerializable("subject", String.valueOf(subject))
                        .build());
                break;
            case "easy_to_take_the_test":
                startActivity(FailPointActivity.class, BundleBuilder.create()
                        .putSerializable("subject", String.valueOf(subject))
                        .build());
                break;
            case "see_examination_room":
                startActivity(WatchExamRoomActivity.class, BundleBuilder.create()
                        .putSerializable("subject", String.valueOf(subject))
                        .build());
                break;
            case "main_label_actual_video":
                ToastUtils.showShort(R.string.app_label_stay_tuned);
                break;
            default:
                break;
        }
    }
}
