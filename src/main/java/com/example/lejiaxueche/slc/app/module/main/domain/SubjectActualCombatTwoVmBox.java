/*
 * Basic knowledge view model for the subject whose entrance grid shows four items, one fewer than
 * the subject three variant. Each tap goes to the parent for navigation first and then reports its
 * own per-code analytics event through AnalysisReportManager; the video entrance and unrecognised
 * codes send no event.
 */
package com.example.lejiaxueche.slc.app.module.main.domain;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;

public class SubjectActualCombatTwoVmBox extends SubjectActualCombatVmBox {



    @Override
    public int getBasicKnowledgeEntranceCount() {
        return 4;
    }

    @Override
    public void itemClickBasicKnowledgeEntrance(WbItem wbItem) {
        // Delegating before the switch keeps navigation identical to the parent; only the event
        // ids differ from the subject three variant.
        super.itemClickBasicKnowledgeEntrance(wbItem);
        switch (wbItem.getItemCode()) {
            case "syllabus":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020506", null);
                break;
            case "exam_goals":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020507", null);
                break;
            case "easy_to_take_the_test":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020508", null);
                break;
            case "see_examination_room":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020509", null);
                break;
            case "main_label_actual_video":

                break;
            default:
                break;
        }
    }

}
