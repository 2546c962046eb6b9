/*
 * Builds the browser screen's whole view tree in code as one white vertical column: a title bar, a
 * second bar with back and favorite icons, a page container, and a full-width button at the
 * bottom. Only the title bar and the container take space at first. The second bar, its favorite
 * icon and the bottom button all start gone, so the activity has to make them visible itself.
 * Every lateinit field is assigned while createView runs, so none can be read before it has built
 * the view.
 */
package com.dorvoza.browsesdk.activity.layout

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorvoza.browsesdk.R
import com.dorvoza.browsesdk.activity.BrowseActivity
import com.talvania.basic.utils.px
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.mebTextView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Web容器布局：外链标题栏、搜索详情的收藏栏、网页容器、变美思路的预约按钮
 */
class BrowseUI : AnkoComponent<BrowseActivity> {

    lateinit var toolBar: View
    lateinit var btnNavBack: View
    lateinit var tvTitle: TextView
    lateinit var shareToolBar: View
    lateinit var back: View
    lateinit var favorite: ImageView
    lateinit var containerView: ViewGroup
    lateinit var consultView: View

    override fun createView(ui: AnkoContext<BrowseActivity>): View = with(ui) {
        verticalLayout {
            backgroundColor = Color.WHITE
            // 外链标题栏
            toolBar = relativeLayout {
                // Each view gets an id, so the activity and anything that finds views by id name
                // can reach it.
                id = R.id.toolBar
                btnNavBack = imageView(R.mipmap.btn_nav_back2) {
                    id = R.id.btnNavBack
                }.lparams(90.px, matchParent) { centerVertically() }
                tvTitle = mebTextView(36, colorString = "#222222", isBOLD = true, isSingleLine = true) {
                    id = R.id.tvTitle
                    // Together with single-line text, this caps the centered title at ten ems, so
                    // a long title is cut short instead of spreading across the bar and over the
                    // back icon.
                    maxEms = 10
                }.lparams(wrapContent, wrapContent) { centerInParent() }
            }.lparams(matchParent, 88.px)
            // 搜索详情：返回与收藏
            shareToolBar = relativeLayout {
                id = R.id.shareToolBar
                // Hidden from the start, so this bar takes no height until code makes it visible
                // in place of or beside the title bar.
                gone()
                back = imageView(R.mipmap.btn_nav_back2) {
                    id = R.id.back
                }.lparams(90.px, matchParent) { centerVertically() }
                favorite = imageView {
                    id = R.id.favorite
                    // Stays gone even when its bar is shown, so the favorite icon needs its own
                    // visibility change.
                    gone()
                    setImageResource(R.mipmap.icon_favorite)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }.lparams(90.px, matchParent) {
                    alignParentRight()
                }
            }.lparams(matchParent, 88.px)
            // A height of 0 with weight 1 makes the container take whatever height the two bars
            // and the bottom button leave over.
            containerView = relativeLayout {
                id = R.id.containerView
            }.lparams(matchParent, 0) { weight = 1f }
            // 变美思路：预约
            consultView = mebTextView(32, colorString = "#FFFFFF", content = "定制我的变美方案", isBOLD = true) {
                id = R.id.consultView
                gone()
                gravity = Gravity.CENTER
                backgroundColor = Color.parseColor("#F75243")
            }.lparams(matchParent, 96.px)
        }
    }
}
