/*
 * Narrows the list delegate to BaseListDataVmBox boxes and adds no behavior of its own.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.utils.delegate;

import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseListDataVmBox;

import java.io.Serializable;

public abstract class BaseListViewDelegate<T extends Serializable, VB extends BaseListDataVmBox<T>> extends BaseListViewCommonDelegate<T, VB> {

}
