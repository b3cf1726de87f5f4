package com.example.lejiaxueche.slc.app.appbase.domain.vmbox;

/**
 * desc：附属vmBox
 */

public class AffiliatedVmBox {

    /**
     * 清理所有资源
     */
    public void clear() {
    }
}
