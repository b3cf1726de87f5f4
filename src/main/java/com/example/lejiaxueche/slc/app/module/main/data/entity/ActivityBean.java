/*
 * Holder of an activity's cover URL and app page keywords, with getters only.
 */
package com.example.lejiaxueche.slc.app.module.main.data.entity;

public class ActivityBean {
    private String appPageKeywords;
    private String coverUrl;

    public String getAppPageKeywords() {
        return appPageKeywords;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
