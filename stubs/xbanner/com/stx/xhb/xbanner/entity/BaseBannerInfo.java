// Stand-in for XBanner: an item of setBannerData; its image source goes to the page loader.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();
}
