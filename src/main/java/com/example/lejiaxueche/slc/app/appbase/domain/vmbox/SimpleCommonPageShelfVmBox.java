/*
 * A no-op shelf box: it has no add activity, so getAddActivityResultContract returns null, and
 * refresh does nothing.
 */
package com.example.lejiaxueche.slc.app.appbase.domain.vmbox;

public class SimpleCommonPageShelfVmBox extends BaseCommonPageShelfVmBox {
    @Override
    protected Class<?> getAddActivityClass() {
        return null;
    }

    @Override
    public void refresh() {

    }
}
