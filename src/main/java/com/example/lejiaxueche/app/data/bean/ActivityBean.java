package com.example.lejiaxueche.app.data.bean;

/**
 * An activity banner. The banner shows coverUrl; appPageKeywords names the page it opens.
 */
public class ActivityBean {
    private String appPageKeywords;
    private String coverUrl;

    public String getAppPageKeywords() {
        return appPageKeywords;
    }

    public String getXBannerUrl() {
        return coverUrl;
    }
}
