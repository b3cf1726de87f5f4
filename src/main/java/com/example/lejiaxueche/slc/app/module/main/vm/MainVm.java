/*
 * Holds no state or logic of its own; it only passes the Application to AppBaseViewModel.
 */
package com.example.lejiaxueche.slc.app.module.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;

public class MainVm extends AppBaseViewModel {

    public MainVm(@NonNull Application application) {
        super(application);
    }
}
