/*
 * Base for the exam-tips child view models: each subclass supplies a subject and a label code, the
 * constructor builds a SubjectCheatsVmBox from them, initRxLifecycle registers that box, and
 * initVm gives it the lifecycle delegate and refreshes it.
 */
package com.example.lejiaxueche.slc.app.module.main.vm;

import android.app.Application;
import android.slc.rxlifecycle.RxLifecycleDelegate;

import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectCheatsVmBox;

/**
 * 考试懂避坑
 **/
public abstract class MainDrivingExamChildBaseVm extends AppBaseViewModel {

    /*--数据--*/
    public final SubjectCheatsVmBox subjectCheatsVmBox;

    /*--生命周期--*/
    public MainDrivingExamChildBaseVm(Application application) {
        super(application);
        // getSubject and getLabelCode run inside the base constructor, before subclass fields are
        // initialized, so they must not depend on subclass instance fields.
        subjectCheatsVmBox = new SubjectCheatsVmBox(getSubject(), getLabelCode());
    }

    @Override
    public void initRxLifecycle(RxLifecycleDelegate rxLifecycleDelegate) {
        super.initRxLifecycle(rxLifecycleDelegate);
        registerVmBox(subjectCheatsVmBox);
    }

    /**
     * 科目
     *
     * @return SUBJECTONE    1  科目一
     * SUBJECTTWO    2  科目二
     * SUBJECTTHREE  3  科目三
     */
    protected abstract int getSubject();

    protected abstract String getLabelCode();

    public void initVm() {
        // The box stays empty until a caller invokes initVm.
        subjectCheatsVmBox.setRxLifecycleDelegate(getRxLifecycleDelegate());
        subjectCheatsVmBox.refresh();
    }
}
