/*
 * Makes a NormalMenuBean, held in the inherited attach field, usable as a launcher item by
 * forwarding its image URL and icon resource.
 */
package com.example.lejiaxueche.slc.app.module.main.data.entity;

import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItemLauncher;

@Deprecated
public class WbItemByNormalMenu extends WbItemLauncher<NormalMenuBean> {
    @Override
    public String getIconPath() {
        return attach.getImageUrl();
    }

    @Override
    public int getIconRes() {
        return attach.getIcon();
    }
}
