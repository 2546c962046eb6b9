/*
 * Wires a MagicIndicator tab strip to a ViewPager. config installs a CommonNavigator whose adapter
 * draws one title per tabs entry and a fixed-width underline. It gives the pager a fragment
 * adapter that asks init for each position, then binds the indicator to the pager so they move
 * together. Both adapters take their count from tabs.size, so titles and pages line up only while
 * tabs stays unchanged.
 */
package com.talvania.commonui.style

import android.content.Context
import android.util.TypedValue

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.talvania.basic.utils.toColor
import com.talvania.basic.widget.MyFragmentPageAdapter
import com.talvania.commonui.weiget.magic.CustomCenterTitleView
import com.talvania.commonui.weiget.magic.CustomLinePagerIndicator

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

fun MagicIndicator.config(
    viewPager: ViewPager,
    tabs: ArrayList<out Any>,
    fm: FragmentManager,
    bottomWidth: Int = 40,
    isAdjustMode: Boolean = true,
    fontSize: Int = 16,
    selectedColor: Int = "#000000".toColor(),
    normalColor: Int = "#999999".toColor(),
    padding: Double = 10.0,
    init: (Int) -> Fragment
) {
    val commonNavigator = CommonNavigator(this.context)
    commonNavigator.isAdjustMode = isAdjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return CustomCenterTitleView(context).apply {
                // sp converts fontSize to pixels and the size is then set in raw pixels, so it is
                // scaled exactly once; fontSize 16 at a font scale factor of 2 gives 32 px.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, sp(fontSize).toFloat())
                UIUtil.dip2px(context, padding).let { pad ->
                    setPadding(pad, 0, pad, 0)
                }
                this.selectedColor = selectedColor
                this.normalColor = normalColor
                text = tabs[index].toString()
                // Tapping a title switches the pager to the page with the same index.
                setOnClickListener { viewPager.currentItem = index }
            }

        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return CustomLinePagerIndicator(context).apply {
                setColors("#F75243".toColor())
                lineHeight = dip(5).toFloat()
                // Line width, height and corner radius are given in dp; the default bottomWidth of
                // 40 becomes dip(40) pixels.
                lineWidth = dip(bottomWidth).toFloat()
                roundRadius = dip(4).toFloat()
                // fixed line width given by lineWidth
                mode = 2
            }
        }

        override fun getCount(): Int {
            return tabs.size
        }

    }
    this@config.navigator = commonNavigator
    viewPager.apply {
        adapter = object : MyFragmentPageAdapter(fm) {
            override fun getItem(position: Int): Fragment {
                // Each page's fragment comes from the caller's init lambda, which receives the
                // page position.
                return init(position)
            }

            override fun getCount() = tabs.size

        }
    }


    // Runs after both the navigator and the pager adapter are set, so the indicator follows the
    // pager's page changes.
    ViewPagerHelper.bind(this, viewPager)
}
