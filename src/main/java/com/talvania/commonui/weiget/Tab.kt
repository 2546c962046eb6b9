/*
 * Holds one tab's label plus its selected and normal icons, as resources and URLs.
 */
package com.talvania.commonui.weiget

import androidx.annotation.DrawableRes

data class Tab (
    var name: String,
    @DrawableRes val selectedResId: Int,
    @DrawableRes val normalResId: Int,
    var normalUrl: String,
    var selectedUrl: String
)
