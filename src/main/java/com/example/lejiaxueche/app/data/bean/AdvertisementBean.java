package com.example.lejiaxueche.app.data.bean;

public class AdvertisementBean {
    private String appPageKeywords;
    private String productName;

    public String getAppPageKeywords() {
        return appPageKeywords;
    }

    public String getProductName() {
        return productName;
    }
}
