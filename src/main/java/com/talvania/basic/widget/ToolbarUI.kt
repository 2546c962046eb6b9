/*
 * Builds a toolbar view tree with Anko: a RelativeLayout holding a tappable back strip on the
 * left, a centred bold title, and two right-aligned slots that start hidden. createView is the
 * only place the lateinit fields are assigned, so it must run before callers read them to set
 * text, visibility or listeners.
 */
package com.talvania.basic.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvania.basic.R
import com.talvania.basic.utils.px
import com.talvania.basic.utils.mebTextView
import com.talvania.basic.utils.toColor
import com.talvania.basic.utils.wPx
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class ToolbarUI : AnkoComponent<Context> {

    /**
     * Each field is assigned only inside createView, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvTitle: TextView
    lateinit var ivBack: View
    lateinit var tvRight: TextView
    lateinit var llback: LinearLayout
    /**
     * Holds the right-side container RelativeLayout, not an image; the inner view inside it is
     * kept in icon.
     */
    lateinit var ivRight: View
    lateinit var icon: View

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            relativeLayout {

                linearLayout {
                    // A tap anywhere in the back strip goes back only when the context is an
                    // Activity, and in every case the clicked view is passed to the analytics
                    // helper.
                    setOnClickListener { v ->
                        if (context is Activity){
                            (context as Activity).onBackPressed()
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = LinearLayout.HORIZONTAL
                    imageView {
                        setImageResource(R.mipmap.btn_nav_back2)
                        // Tints the back arrow solid black whatever colours the drawable has.
                        imageTintList = ColorStateList.valueOf("#000000".toColor())
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }.lparams {
                        width = 90.px
                        height = matchParent
                    }.let { ivBack = it }
                }.lparams(width = 90.px, height = matchParent) { }
                        .let { llback = it }


                // The maxEms of 10 caps the title width, and centerInParent centres it on the
                // whole bar rather than on the space beside the back strip.
                mebTextView(36, colorString = "#222222", isBOLD = true, isSingleLine = true) {
                    maxEms = 10
                }
                        .lparams {
                            width = wrapContent
                            height = wrapContent
                            centerInParent()
                        }.let { tvTitle = it }

                mebTextView(32) {
                    gravity = Gravity.CENTER_VERTICAL
                    // Starts hidden, so callers must make it visible and set its text when a
                    // right-hand action is wanted.
                    visibility = View.GONE
                    textColor = Color.parseColor("#FF5C61")
                    rightPadding = wPx(22)
                }.lparams() {
                    alignParentRight()
                    centerVertically()
                    width = wrapContent
                    height = matchParent
                }.let { tvRight = it }

                relativeLayout {
                    view {
                        visibility = View.GONE
                    }.lparams() {
                        alignParentRight()
                        centerVertically()
                        horizontalMargin = dip(16)
                        width = wPx(40)
                        height = wPx(40)
                    }.let { icon = it }
                }.lparams() {
                    alignParentRight()
                    // The container width is the icon plus its margins: horizontalMargin of
                    // dip(16) applies on both sides, so wPx(40) + 16dp + 16dp fits it exactly.
                    width = wPx(40) + dip(32)
                    height = matchParent
                }.let { ivRight = it }

            }
        }
    }
}
