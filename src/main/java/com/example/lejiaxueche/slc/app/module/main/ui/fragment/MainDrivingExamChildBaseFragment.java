/*
 * Base class for child pages of the driving-exam screen. It keeps the child's own view model type
 * open and fetches a MainDrivingExamVm through getVmByActivityProvider. Subclasses can then reach
 * the parent exam view model as mMainDrivingExamVm.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.fragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.slc.app.appbase.ui.fragment.base.AppMvvmBaseFragment;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildBaseVm;
import com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamVm;

public abstract class MainDrivingExamChildBaseFragment<V extends ViewDataBinding, VM extends MainDrivingExamChildBaseVm> extends AppMvvmBaseFragment<V, VM> {
    protected MainDrivingExamVm mMainDrivingExamVm;

    @Override
    protected void initViewModel() {
        super.initViewModel();

        // Runs after super.initViewModel(), so the child's own view model is already set up before
        // the exam view model is fetched.
        mMainDrivingExamVm = getVmByActivityProvider(MainDrivingExamVm.class);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
    }
}
