/*
 * Written-exam view model for subject one that adds analytics events to the parent's entrance taps
 * and exam bank actions while leaving refresh unchanged. Each event id is fixed per action and
 * sent through AnalysisReportManager with the application context.
 */
package com.example.lejiaxueche.slc.app.module.main.domain;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;

public class SubjectTalkOnPaperOneVmBox extends SubjectTalkOnPaperVmBox {


    @Override
    public void onItemClickExamEntrance(WbItem wbItem) {
        // The parent's handling runs before the event; "featured_question_bank" and unknown codes
        // report nothing here, unlike the subject four variant, which reports a featured bank
        // event.
        super.onItemClickExamEntrance(wbItem);
        switch (wbItem.getItemCode()) {
            case "special_training":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020200",null);
                break;
            case "icon_skills":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020400",null);
                break;
            case "chapter_exercises":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020401",null);
                break;
            case "random_practice":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020402",null);
                break;
            case "answering_skills":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020403",null);
                break;
            case "wrong_title_collection":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020404",null);
                break;
            case "switch_question_bank":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A020405",null);
                break;
            case "featured_question_bank":

                break;
            default:
                break;
        }
    }

    @Override
    public void showRealExamBank(boolean isDuty) {
        // Reported unconditionally and before the parent's real exam bank handling runs.
        AnalysisReportManager.getInstance().report(Utils.getApp(), "A020101",null);
        super.showRealExamBank(isDuty);
    }

    @Override
    public boolean showMockExamBank() {
        // Only a true result from the parent triggers the event; the result is returned to the
        // caller unchanged.
        boolean shoeMockExamBank = super.showMockExamBank();
        if (shoeMockExamBank) {
            AnalysisReportManager.getInstance().report(Utils.getApp(), "A020406",null);
        }
        return shoeMockExamBank;
    }
}
