/*
 * Sizes itself to the width the parent offers and a height that keeps the drawable's aspect ratio,
 * capped by maxHeight; without a drawable it measures normally.
 */
package com.talvania.commonui.weiget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class WrapHeightImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatImageView(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: width 300 and a 200 by 100 drawable gives a height of 150.
            val height = ceil((width.toFloat() * drawable.intrinsicHeight / drawable.intrinsicWidth)).toInt()
            val maxHeight = maxHeight
            // Caps only when maxHeight lies between 1 and the computed height; otherwise the
            // computed height is used.
            setMeasuredDimension(width, if (maxHeight in 1..height) maxHeight else height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
