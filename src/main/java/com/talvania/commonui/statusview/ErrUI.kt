/*
 * Builds the network-error placeholder: an ErrViewLayout holding an image, a message and a retry
 * button. The layout built here is kept in errViewLayout, so a caller can set its retry listener
 * after createView. The button reads that listener at click time, so a listener set later still
 * takes effect.
 */
package com.talvania.commonui.statusview

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.tSize
import com.talvania.basic.utils.toColor
import com.talvania.commonui.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

class ErrUI(
        val topPadding: Int = 0,
        val gravity: Int = Gravity.CENTER,
        val bgColor: Int = 0
) : AnkoComponent<Context> {
    /**
     * This is set only inside createView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var errViewLayout: ErrViewLayout

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            // A theme of 0 leaves the context unwrapped.
            ankoView({ ErrViewLayout(it) }, theme = 0) {
                errViewLayout = this
                backgroundColor = bgColor
                topPadding = this@ErrUI.topPadding
                bottomPadding = dip(24)
                gravity = this@ErrUI.gravity
                imageView(R.mipmap.image_empty_data_network) {
                    horizontalPadding = dip(10)
                }
                // The orientation is set after the image is added, but LinearLayout applies it to
                // all children at layout time, so this order is harmless.
                orientation = LinearLayout.VERTICAL
                //加载失败
                textView("哎呀，网络好像开小差了~") {
                    tSize(dip(14))
                    gravity = Gravity.CENTER
                    textColor = "#B3B3B3".toColor()
                }.lparams(width = matchParent, height = wrapContent) { topMargin = dip(12) }
                //重新加载按钮
                textView("重新加载") {
                    // The listener is looked up on each throttled click, and nothing runs while it
                    // is null.
                    throttleClicks(3f) { this@ankoView.mRetryListener?.invoke() }
                    gravity = Gravity.CENTER
                    backgroundResource = R.drawable.btn_border_radius_stroke_red_1_5_shape
                    setTypeface(null, Typeface.BOLD)
                    tSize(dip(14))
                    textColor = "#F75243".toColor()
                }.lparams(width = dip(120), height = dip(28)) { topMargin = dip(24) }
            }
        }
    }

}
