/*
 * A mutable bean: code, label and icon resource come from the three-argument constructor or the
 * setters, while the upcoming count can only be written and is read back as a yes/no flag.
 */
package com.example.lejiaxueche.slc.app.appbase.data.entity.wb;

/**
 * An entry of a menu grid: its code, its label, its icon and how many upcoming things it marks.
 */
public class WbItem {
    private String itemCode;
    private String name;
    private int iconRes;
    /**
     * Starts at 0; readers only learn whether it is positive, since no getter returns the number.
     */
    private int upcomingCount;

    public WbItem() {
    }

    public WbItem(String itemCode, String name, int iconRes) {
        this.itemCode = itemCode;
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setUpcomingCount(int upcomingCount) {
        this.upcomingCount = upcomingCount;
    }

    /**
     * Zero and negative counts both read as nothing upcoming.
     */
    public boolean haveUpcoming() {
        return upcomingCount > 0;
    }
}
