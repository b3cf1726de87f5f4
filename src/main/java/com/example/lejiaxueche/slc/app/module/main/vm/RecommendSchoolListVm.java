/*
 * Wraps one recommended-school list box. The lifecycle delegate reaches the box through
 * initRxLifecycle, and initVm sets the query category and refreshes the list.
 */
package com.example.lejiaxueche.slc.app.module.main.vm;

import android.app.Application;
import android.slc.rxlifecycle.RxLifecycleDelegate;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;
import com.example.lejiaxueche.slc.app.module.main.domain.RecommendSchoolListVmBox;

public class RecommendSchoolListVm extends AppBaseViewModel {

    public final RecommendSchoolListVmBox recommendSchoolListVmBox = new RecommendSchoolListVmBox();

    public RecommendSchoolListVm(@NonNull Application application) {
        super(application);
        registerVmBox(recommendSchoolListVmBox);
    }

    @Override
    public void initRxLifecycle(RxLifecycleDelegate provider) {
        super.initRxLifecycle(provider);
        recommendSchoolListVmBox.setRxLifecycleDelegate(provider);
    }

    /**
     * Can be called again with another category to set it and refresh.
     */
    public void initVm(String categoryS) {
        recommendSchoolListVmBox.setQueryType(categoryS);
        recommendSchoolListVmBox.refresh();
    }
}
