/*
 * XBanner entry that returns a drawable resource id in place of a URL string, and has no title.
 */
package com.talvania.main.index.banner

import androidx.annotation.DrawableRes
import com.stx.xhb.xbanner.entity.BaseBannerInfo

data class IndexPicBean(@DrawableRes val sourceId: Int): BaseBannerInfo {
    override fun getXBannerUrl(): Int {
        return sourceId
    }

    override fun getXBannerTitle(): String {
        return ""
    }
}
