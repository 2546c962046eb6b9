/*
 * Builds the splash layout in code with Anko. The bottom layer is a full-screen relative layout
 * holding the background and two images. A frame layer on top of it holds a skip button. The
 * button starts hidden and is kept in skipView, which stays unset until createView runs, so
 * reading it earlier throws. Nothing here sets its text or makes it visible.
 */
package com.talvania.commonui.ui.layout

import android.animation.LayoutTransition
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.talvania.basic.utils.px
import com.talvania.basic.utils.gone
import com.talvania.commonui.R
import com.talvania.commonui.ui.activity.ASplashActivity
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.matchParent

class SplashUI : AnkoComponent<ASplashActivity> {
    lateinit var skipView: TextView

    override fun createView(ui: AnkoContext<ASplashActivity>): View = with(ui) {
        frameLayout {
            relativeLayout {
                // LayoutTransition animates children in this layout as they are added, removed or
                // change visibility.
                layoutTransition = LayoutTransition()
                clipToPadding = true
                fitsSystemWindows = false
                backgroundResource = R.mipmap.bg_main_activity
                imageView {
                    imageResource = R.mipmap.start_icon_top
                    // The top image is centred in the parent, and the 16dp side margins keep it
                    // away from the screen edges when it is wide.
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                        leftMargin = context.dip(16)
                        rightMargin = context.dip(16)
                    }
                }
                imageView {
                    imageResource = R.mipmap.start_icon_bottom
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        // The bottom image is centred horizontally and sits 56dp above the bottom
                        // edge.
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        bottomMargin = context.dip(56)
                    }
                }
            }.lparams(matchParent, matchParent)
            frameLayout {
                // Only this overlay fits system windows, so the skip button is padded clear of the
                // system bars while the background layer still draws behind them.
                fitsSystemWindows = true
                skipView = textView {
                    gone()
                    backgroundResource = R.drawable.main_two_level_bt_bg
                    gravity = Gravity.CENTER
                    textColor = Color.WHITE
                    textSize = 14f
                    typeface = Typeface.DEFAULT_BOLD
                }.apply {
                    // The size and margins go through the px extension, unlike the dip values used
                    // for the images above.
                    layoutParams = FrameLayout.LayoutParams(156.px, 56.px).apply {
                        // RIGHT rather than END, so the button stays on the physical right edge
                        // even in right-to-left layouts.
                        gravity = Gravity.RIGHT
                        topMargin = 48.px
                        rightMargin = 48.px
                    }
                }
            }
        }
    }
}
