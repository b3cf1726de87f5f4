package com.example.lejiaxueche.mvp.model.bean.signup;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

/**
 * An advertising banner. The banner shows pictureUrl; appPageKeywords names the page it opens.
 */
public class BannerBean implements BaseBannerInfo {
    private String id;
    private String operationName;
    private String appPageKeywords;
    private String pictureUrl;

    public String getId() {
        return id;
    }

    public String getOperationName() {
        return operationName;
    }

    public String getAppPageKeywords() {
        return appPageKeywords;
    }

    public String getXBannerUrl() {
        return pictureUrl;
    }
}
