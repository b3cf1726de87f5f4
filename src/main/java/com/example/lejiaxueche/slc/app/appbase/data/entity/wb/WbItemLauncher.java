package com.example.lejiaxueche.slc.app.appbase.data.entity.wb;

/**
 * An entry built over an attached object, which gives its icon.
 */
public abstract class WbItemLauncher<T> extends WbItem {
    protected T attach;

    public abstract String getIconPath();
}
