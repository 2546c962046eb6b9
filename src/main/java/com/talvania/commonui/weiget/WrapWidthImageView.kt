/*
 * Sizes itself to the height the parent offers and a width that keeps the drawable's aspect ratio,
 * capped by maxWidth; without a drawable it measures normally.
 */
package com.talvania.commonui.weiget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class WrapWidthImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatImageView(context, attributeSet) {

    init {
        // FIT_CENTER scales the whole image inside the view and keeps its aspect ratio, including
        // when maxWidth narrows the view.
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // Example: height 100 and a 300 by 150 drawable gives a width of 200.
            val width = ceil((height.toFloat() * drawable.intrinsicWidth / drawable.intrinsicHeight)).toInt()
            val maxWidth = maxWidth

            // Caps only when maxWidth lies between 1 and the computed width.
            setMeasuredDimension(if (maxWidth in 1..width) maxWidth else width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
