/*
 * View model for the subject-1 tab of the driving exam screen. The constructor registers its own
 * paper-question box, and initVm, called after construction, first runs the base setup, then hands
 * that box the lifecycle delegate before initData loads data for subject 1, and finally retitles
 * the inherited cheats box.
 */
package com.example.lejiaxueche.slc.app.module.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.main.domain.MainVmBox;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectTalkOnPaperOneVmBox;

public class MainDrivingExamChildFirstVm extends MainDrivingExamChildBaseVm {

    /**
     * Same shared instance that GlobalDataVm holds, not a per-tab copy.
     */
    public MainVmBox mainVmBox = GlobalDataVm.getInstance().mainVmBox;


    public final SubjectTalkOnPaperOneVmBox subjectTalkOnPaperVmBox = new SubjectTalkOnPaperOneVmBox();

    public MainDrivingExamChildFirstVm(@NonNull Application application) {
        super(application);

        registerVmBox(subjectTalkOnPaperVmBox);
    }

    @Override
    public void initVm() {
        super.initVm();
        subjectTalkOnPaperVmBox.setRxLifecycleDelegate(getRxLifecycleDelegate());
        subjectTalkOnPaperVmBox.initData(getSubject());

        subjectCheatsVmBox.cheatsTitleOf.set(StringUtils.getString(R.string.main_label_second_first_cheats));
    }

    @Override
    protected int getSubject() {
        return 1;
    }

    @Override
    protected String getLabelCode() {
        return "CN0031";
    }

}
