/*
 * Builds the empty-data placeholder with Anko: a full-size vertical layout holding an image, a
 * 24px spacer and a hint text, centred by default. The constructor values let callers change the
 * hint, image, top padding, gravity and background.
 */
package com.talvania.commonui.statusview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.talvania.basic.utils.px
import com.talvania.commonui.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class EmptyUI(
    val hintText: String = "暂无数据哦~",
    val imgResId: Int = R.mipmap.image_empty_data_all,
    val topPadding: Int = 0,
    val gravity: Int = Gravity.CENTER,
    val bgColor: Int = 0
) : AnkoComponent<Context> {
    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            verticalLayout {
                // The default of 0 is the ARGB int for fully transparent.
                backgroundColor = bgColor
                // The this@EmptyUI qualifier reads the constructor value, because plain topPadding
                // inside this block is the layout's own property.
                topPadding = this@EmptyUI.topPadding
                bottomPadding = 48.px
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                gravity = this@EmptyUI.gravity
                imageView(imgResId).lparams(width = dip(152), height = dip(128))
                // An empty view serves as fixed vertical space between the image and the text.
                view { }.lparams(
                    width = matchParent,
                    height = 24.px
                )
                textView(hintText) {
                    gravity = Gravity.CENTER_HORIZONTAL
                }.lparams(width = wrapContent, height = wrapContent)
            }
        }
    }

}
