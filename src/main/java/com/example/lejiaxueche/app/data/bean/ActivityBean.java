package com.example.lejiaxueche.app.data.bean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

/**
 * An activity banner. The banner shows coverUrl; appPageKeywords names the page it opens.
 */
public class ActivityBean implements BaseBannerInfo {
    private String appPageKeywords;
    private String coverUrl;

    public String getAppPageKeywords() {
        return appPageKeywords;
    }

    public String getXBannerUrl() {
        return coverUrl;
    }
}
