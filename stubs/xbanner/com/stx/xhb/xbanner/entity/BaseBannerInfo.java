// Stand-in for XBanner (com.stx.xhb.xbanner), which the registry does not serve: only the banner item
// interface the app's beans implement.
package com.stx.xhb.xbanner.entity;

/** One banner item: its image (a url or a resource id) and its title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
