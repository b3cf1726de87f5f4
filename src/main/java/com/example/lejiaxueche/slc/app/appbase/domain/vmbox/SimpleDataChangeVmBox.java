/*
 * A concrete data-change box whose refresh does nothing.
 */
package com.example.lejiaxueche.slc.app.appbase.domain.vmbox;

public class SimpleDataChangeVmBox extends BaseDataChangeVmBox {
    @Override
    public void refresh() {

    }
}
