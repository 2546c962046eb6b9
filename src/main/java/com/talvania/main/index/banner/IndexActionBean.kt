/*
 * XBanner entry whose URL is the content string, with no title.
 */
package com.talvania.main.index.banner

import com.stx.xhb.xbanner.entity.BaseBannerInfo

data class IndexActionBean(val content: String): BaseBannerInfo {
    override fun getXBannerUrl(): String {
        return content
    }

    override fun getXBannerTitle(): String {
        return ""
    }
}
