/*
 * Extends the base delegate so that, after the refresh links are set up, the box's edit result
 * contract, if it has one, is registered with addResultLauncherCallback as its callback.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.utils.delegate;

import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseDetailsVmBox;

import java.io.Serializable;

/**
 * 内部有数据详情
 */
public class BaseDataDetailsViewDelegate<T extends Serializable, VB extends BaseDetailsVmBox<T>> extends BaseDataChangeViewDelegate<VB> {

    @Override
    protected void initMustCondition() {
        super.initMustCondition();

        if (vmBox.getEditActivityResultContract() != null) {
            activityResultCaller.registerForActivityResult(vmBox.getEditActivityResultContract(), vmBox.addResultLauncherCallback);
        }
    }

}
