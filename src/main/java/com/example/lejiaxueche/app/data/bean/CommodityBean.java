/*
 * Commodity record of three strings and three ints; with no setters or constructor, an unset
 * point, originalPoint or stock reads as 0, so a missing value and a real 0 look alike.
 */
package com.example.lejiaxueche.app.data.bean;

public class CommodityBean {
    private String id;
    private String title;
    private String mainPic;
    private int point;
    private int originalPoint;
    private int stock;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMainPic() {
        return mainPic;
    }

    public int getPoint() {
        return point;
    }

    public int getOriginalPoint() {
        return originalPoint;
    }

    public int getStock() {
        return stock;
    }
}
