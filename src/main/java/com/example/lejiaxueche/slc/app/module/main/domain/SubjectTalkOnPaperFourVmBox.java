/*
 * Written-exam view model for subject four that layers analytics on SubjectTalkOnPaperVmBox.
 * Refresh is allowed only for rank types 1 to 4, entrance taps report a per-code event after the
 * parent handles them, and the real and mock exam bank actions each report their own event.
 */
package com.example.lejiaxueche.slc.app.module.main.domain;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;

public class SubjectTalkOnPaperFourVmBox extends SubjectTalkOnPaperVmBox {



    @Override
    public void refresh() {
        // A rank type outside 1 to 4, for example 0, skips the parent refresh and only logs an
        // info message under the "subjectTalkOnPaperFour" tag, so the shown data stays as it was.
        if (
                rankType == 1
                        || rankType == 2
                        || rankType == 3
                        || rankType == 4
        ) {
            super.refresh();
        } else {
            LogUtils.iTag("subjectTalkOnPaperFour", StringUtils.getString(R.string.main_label_question_bank_subject_out_of_bounds));
        }
    }


    @Override
    public void onItemClickExamEntrance(WbItem wbItem) {
        // The parent handles the tap first; codes without a case here, including unknown ones,
        // report nothing.
        super.onItemClickExamEntrance(wbItem);
        switch (wbItem.getItemCode()) {
            case "special_training":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A021202",null);
                break;
            case "featured_question_bank":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A021203",null);
                break;
            case "icon_skills":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A021204",null);
                break;
            case "chapter_exercises":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A021205",null);
                break;
            case "random_practice":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A021206",null);
                break;
            case "answering_skills":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A021207",null);
                break;
            case "wrong_title_collection":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A021208",null);
                break;
            case "switch_question_bank":
                AnalysisReportManager.getInstance().report(Utils.getApp(), "A021209",null);
                break;
            default:
                break;
        }
    }

    @Override
    public void showRealExamBank(boolean isDuty) {
        // Reported unconditionally and before delegating, unlike the mock bank event below.
        AnalysisReportManager.getInstance().report(Utils.getApp(), "A021201",null);
        super.showRealExamBank(isDuty);
    }

    @Override
    public boolean showMockExamBank() {
        // The event is reported only when the parent returns true, and that same result is passed
        // back to the caller.
        boolean shoeMockExamBank = super.showMockExamBank();
        if (shoeMockExamBank) {
            AnalysisReportManager.getInstance().report(Utils.getApp(), "A021211",null);
        }
        return shoeMockExamBank;
    }

}
