/*
 * Basic knowledge view model for the subject whose entrance grid shows five items. A tap is first
 * handled by the parent, which opens the matching screen, and then an analytics event with a
 * per-code id is reported through AnalysisReportManager; the "main_label_actual_video" code and
 * unknown codes report nothing.
 */
package com.example.lejiaxueche.slc.app.module.main.domain;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;

public class SubjectActualCombatThreeVmBox extends SubjectActualCombatVmBox {



    @Override
    public int getBasicKnowledgeEntranceCount() {
        return 5;
    }

    @Override
    public void itemClickBasicKnowledgeEntrance(WbItem wbItem) {
        // Calling super first means navigation or the toast happens before the event is reported.
        super.itemClickBasicKnowledgeEntrance(wbItem);
        switch (wbItem.getItemCode()) {
            case "syllabus":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020704", null);
                break;
            case "exam_goals":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020705", null);
                break;
            case "easy_to_take_the_test":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020706", null);
                break;
            case "see_examination_room":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020707", null);
                break;
            case "main_label_actual_video":

                break;
            default:
                break;
        }
    }

}
