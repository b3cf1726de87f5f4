package com.example.lejiaxueche.app.data.specialBean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

/**
 * A banner image given by its url.
 */
public class XBannerBean implements BaseBannerInfo {
    private String url;

    public XBannerBean(String url) {
        this.url = url;
    }

    public String getXBannerUrl() {
        return url;
    }
}
