package com.talvania.commonui.weiget.magic

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity

import com.talvania.basic.utils.toColor

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CustomCenterTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    init {
        selectedColor = "#000000".toColor()
        normalColor = "#999999".toColor()
        gravity = Gravity.CENTER or Gravity.BOTTOM
        setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
    }

    override fun getContentRight(): Int {
        val textBounds = Rect()
        val text = text.toString()
        paint.getTextBounds(text,0, text.length,textBounds)
        val width = textBounds.width()
        return left + ((this.width + width) / 2)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        paint.isFakeBoldText = false
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        paint.isFakeBoldText = true
    }
}
