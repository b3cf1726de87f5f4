package com.example.lejiaxueche.app.data.specialBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A question bank to pick: itemType 0 is a licence class with its icon and classes, 1 a
 * professional bank shown as text.
 */
public class CarTypeBean implements MultiItemEntity {
    private int itemType;
    private int icon;
    private String name;
    private String desc;

    public CarTypeBean(int itemType, int icon, String name, String desc) {
        this.itemType = itemType;
        this.icon = icon;
        this.name = name;
        this.desc = desc;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
