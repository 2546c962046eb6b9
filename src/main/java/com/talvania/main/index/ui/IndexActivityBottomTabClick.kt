/*
 * Handles clicks on the index screen's bottom tabs by finding which entry of activity.mTabs was
 * clicked, showing or hiding the home-selected overlay, and switching the frame content to that
 * tab. It reads and writes state shared with IndexActivity (mTabs, isInitClick) and with
 * IndexFrameLayout.currItem, which must stay in step with the selected tab. Sensors analytics
 * tracking runs on every path.
 */
package com.talvania.main.index.ui

import android.view.View

import com.talvania.basic.utils.gone
import com.talvania.basic.utils.visible
import com.talvania.basic.widget.IndexFrameLayout
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.commonui.weiget.ItemTabView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class IndexActivityBottomTabClick(
    private val activity: IndexActivity,
    private val flContent: IndexFrameLayout
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Stays -1 when the view is not one of mTabs; that case skips switching and only
        // auto-tracks.
        var index = -1
        var tabView: ItemTabView? = null
        for ((key, value) in activity.mTabs.withIndex()) {
            if (value == view) {
                index = key
                tabView = value
                break
            }
        }
        // Cleared on any click, even one outside mTabs.
        if (activity.isInitClick) {
            activity.isInitClick = false
        }
        // Example: tab 0 shows rlHomeSelected; any other index, including -1, hides it.
        if (index == 0) {
            activity.mIndexDataBinding.rlHomeSelected.visible()
        } else {
            activity.mIndexDataBinding.rlHomeSelected.gone()
        }
        if (index != -1) {
            if (tabView?.isSelected == true) {
                // 如果当前tab与点击tab一样,禁止再次刷新
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // Deselects the tab at the old currItem first, bounds-checked so a negative or stale
            // index is skipped, then selects the new tab and stores its index so the next click
            // deselects the right one.
            val jump = {
                val currItem = flContent.currItem
                if (currItem >= 0 && activity.mTabs.size > currItem) {
                    activity.mTabs[currItem]
                        .onDeselected(currItem, activity.mTabs.size)
                }
                tabView?.onSelected(index, activity.mTabs.size)
                flContent.currItem = index
            }
            jump()
            // 神策数据
            when (index) {
                1 -> {
                    MebSensorsDataHelper.clickRecommand("底部导航", "", "搜索")
                }
                2 -> {
                    MebSensorsDataHelper.clickRecommand("底部导航", "", "我的")
                }
                else -> {}
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        } else {
            // 自动埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
