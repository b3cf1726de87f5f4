/*
 * View model for the subject-3 tab, owning a teaching-video box and a practical-combat box in
 * addition to the base ones. Both boxes are registered during construction. initVm gives each box
 * the lifecycle delegate, refreshes the videos and loads combat data for subject 3, then sets the
 * cheats title.
 */
package com.example.lejiaxueche.slc.app.module.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectActualCombatThreeVmBox;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectTeachingVideoVmBox;

public class MainDrivingExamChildThreeVm extends MainDrivingExamChildBaseVm {

    /**
     * Built during field initialisation, before the constructor body, so getSubject and
     * getLabelCode run on a half-built object; this works only because both overrides return
     * constants (3 and "CN0033").
     */
    public final SubjectTeachingVideoVmBox subjectTeachingVideoVmBox = new SubjectTeachingVideoVmBox(getSubject(), getLabelCode());

    public final SubjectActualCombatThreeVmBox subjectActualCombatVmBox;

    public MainDrivingExamChildThreeVm(@NonNull Application application) {
        super(application);

        registerVmBox(subjectTeachingVideoVmBox);

        subjectActualCombatVmBox = new SubjectActualCombatThreeVmBox();
        registerVmBox(subjectActualCombatVmBox);
    }

    @Override
    public void initVm() {
        super.initVm();
        subjectTeachingVideoVmBox.setRxLifecycleDelegate(getRxLifecycleDelegate());
        subjectTeachingVideoVmBox.refresh();

        subjectActualCombatVmBox.setRxLifecycleDelegate(getRxLifecycleDelegate());
        subjectActualCombatVmBox.initData(getSubject());

        subjectCheatsVmBox.cheatsTitleOf.set(StringUtils.getString(R.string.main_label_second_third_cheats));
    }

    @Override
    protected int getSubject() {
        return 3;
    }

    @Override
    protected String getLabelCode() {
        return "CN0033";
    }
}
