/*
 * View model for the subject-4 tab, built like the subject-1 one. Its paper-question box is
 * registered in the constructor, and initVm runs the base setup, gives the box the lifecycle
 * delegate, loads data for subject 4 through getSubject, then sets the cheats title from a string
 * resource.
 */
package com.example.lejiaxueche.slc.app.module.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.main.domain.MainVmBox;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectTalkOnPaperFourVmBox;

public class MainDrivingExamChildFourVm extends MainDrivingExamChildBaseVm {

    public MainVmBox mainVmBox = GlobalDataVm.getInstance().mainVmBox;


    public final SubjectTalkOnPaperFourVmBox subjectTalkOnPaperVmBox = new SubjectTalkOnPaperFourVmBox();

    public MainDrivingExamChildFourVm(@NonNull Application application) {
        super(application);

        registerVmBox(subjectTalkOnPaperVmBox);
    }

    @Override
    public void initVm() {
        super.initVm();
        // Set before initData so the box already holds the delegate when it starts loading.
        subjectTalkOnPaperVmBox.setRxLifecycleDelegate(getRxLifecycleDelegate());
        subjectTalkOnPaperVmBox.initData(getSubject());

        subjectCheatsVmBox.cheatsTitleOf.set(StringUtils.getString(R.string.main_label_second_forth_cheats));
    }

    @Override
    protected int getSubject() {
        return 4;
    }

    @Override
    protected String getLabelCode() {
        return "CN0034";
    }

}
