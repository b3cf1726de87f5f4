package com.example.lejiaxueche.app.data.specialBean;

/**
 * A banner image given by its url.
 */
public class XBannerBean {
    private String url;

    public XBannerBean(String url) {
        this.url = url;
    }

    public String getXBannerUrl() {
        return url;
    }
}
