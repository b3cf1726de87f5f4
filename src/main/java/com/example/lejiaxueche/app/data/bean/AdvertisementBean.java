/*
 * Advertisement entry read through getters only: no constructor or setter assigns its three
 * strings, so each stays null unless set reflectively.
 */
package com.example.lejiaxueche.app.data.bean;

public class AdvertisementBean {
    private String appPageKeywords;
    private String productName;
    private String productPicturePath;

    public String getAppPageKeywords() {
        return appPageKeywords;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicturePath() {
        return productPicturePath;
    }
}
