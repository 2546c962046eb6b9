/*
 * Draws one rounded bar along the bottom edge that slides between tab positions as pages scroll.
 * The navigator supplies tab bounds through onPositionDataProvide. Each scroll or selection blends
 * the bar's edges between the current and next tab, picks a colour and redraws.
 */
package com.talvania.commonui.weiget.magic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * 标签下方的圆角横线：mode 0 与标签等宽，2 为固定宽度 lineWidth 居中
 */
class CustomLinePagerIndicator(context: Context) : View(context), IPagerIndicator {

    var lineHeight = 0f
    var lineWidth = 0f
    var roundRadius = 0f
    /**
     * 2 centres a bar of lineWidth on each tab. Any other value spans the tab from mLeft to
     * mRight.
     */
    var mode = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()
    private var colors: IntArray = intArrayOf()

    fun setColors(vararg colors: Int) {
        this.colors = colors
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        // Indices are clamped, so on the last page next equals current and the bar stays still.
        val current = positions[position.coerceIn(positions.indices)]
        val next = positions[(position + 1).coerceIn(positions.indices)]
        fun left(p: PositionData) = if (mode == 2) p.horizontalCenter() - lineWidth / 2 else p.mLeft.toFloat()
        fun right(p: PositionData) = if (mode == 2) p.horizontalCenter() + lineWidth / 2 else p.mRight.toFloat()
        // Linear blend: with current left 0, next left 100 and offset 0.25, the left edge is 25.
        rect.left = left(current) + (left(next) - left(current)) * positionOffset
        rect.right = right(current) + (right(next) - right(current)) * positionOffset
        rect.bottom = height.toFloat()
        rect.top = rect.bottom - lineHeight
        // The colour follows the page index cyclically, with no blending. With no colours set, the
        // paint keeps its previous colour.
        if (colors.isNotEmpty()) paint.color = colors[position % colors.size]
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Offset 0 snaps the bar onto the selected tab.
        onPageScrolled(position, 0f, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }
}
