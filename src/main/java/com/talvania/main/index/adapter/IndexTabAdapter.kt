/*
 * Data-binding adapter that builds a MagicIndicator tab strip from a list of Tab items and ties it
 * to an IndexFrameLayout. Each title view gets a click listener that switches the frame's current
 * item to that title's position and reports the click to Sensors analytics.
 */
package com.talvania.main.index.adapter

import android.content.Context
import androidx.databinding.BindingAdapter
import com.talvania.basic.widget.IndexFrameLayout
import com.talvania.commonui.weiget.ItemTabView
import com.talvania.commonui.weiget.Tab
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

object IndexTabAdapter {

    @JvmStatic
    @BindingAdapter(value = ["indexTabs", "dependOnView"], requireAll = false)
    fun setIndexTabs(magic: MagicIndicator, tabs: List<Tab>, indexFrameLayout: IndexFrameLayout) {

        val commonNavigator = CommonNavigator(magic.context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val itemTabView = ItemTabView(context)
                itemTabView.setTab(tabs[index])
                itemTabView.tag = index
                itemTabView.setOnClickListener {
                    // The listener captures its own index, so tapping the third title calls
                    // setCurrItem(2).
                    indexFrameLayout.setCurrItem(index)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                return itemTabView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null means no underline or other indicator is drawn beneath the
                // titles.
                return null
            }
        }
        // Adjust mode spreads the titles across the strip's full width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        // Each time the binding runs, the frame goes back to item 0 before the new navigator is
        // attached.
        indexFrameLayout.setCurrItem(0)
        magic.navigator = commonNavigator
    }
}
