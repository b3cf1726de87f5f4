/*
 * Ends the first-run guide: both actions clear the first-run flag so later launches skip the
 * guide, then open the login screen.
 */
package com.example.lejiaxueche.slc.app.module.user.vm;

import android.app.Application;

import com.example.lejiaxueche.slc.app.appbase.data.repository.local.sp.AppSp;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;
import com.example.lejiaxueche.slc.app.module.user.ui.activity.LoginActivity;

public class GuideVm extends AppBaseViewModel {
    public GuideVm(Application application) {
        super(application);
    }

    public void experienceNow() {
        AppSp.setFirstRun(false);
        startActivity(LoginActivity.class);
    }

    /**
     * Skipping the guide has the same effect as finishing it.
     */
    public void jump() {
        experienceNow();
    }
}
