/*
 * Crash handler for SlcCrashUtils. It returns true for MvvmNullPointerException, skipping
 * everything else. Any other throwable is logged, BaseInfoService is stopped, the app exits and
 * false is returned.
 */
package com.example.lejiaxueche.slc.app.appbase.utils;

import android.slc.code.exception.MvvmNullPointerException;
import android.slc.commonlibrary.util.compat.SlcCrashUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.example.lejiaxueche.slc.app.appbase.service.BaseInfoService;

public class OnCrashListenerImp implements SlcCrashUtils.OnCrashListener{
    public OnCrashListenerImp() {
    }

    @Override
    public boolean onCrash(String crashReport, Throwable e) {
        if ( e instanceof MvvmNullPointerException) {
            return true;
        }
        LogUtils.iTag(crashReport,e);

        // The service is stopped before exitApp, so it does not outlive the exiting app.
        ServiceUtils.stopService(BaseInfoService.class);

        AppUtils.exitApp();
        return false;
    }
}
