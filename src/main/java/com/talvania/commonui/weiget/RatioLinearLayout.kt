/*
 * A LinearLayout that makes one side a fixed multiple of the other. The ratio and direction come
 * from XML or from setRatio. onMeasure swaps the dependent dimension for an exact spec before the
 * normal LinearLayout measuring runs.
 */
package com.talvania.commonui.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talvania.commonui.R

class RatioLinearLayout@JvmOverloads constructor(context:Context,attributeSet: AttributeSet?=null): LinearLayout(context,attributeSet) {
    /**
     * Stays 0 when the view is built without attributes, so the dependent side measures as 0 until
     * setRatio is called; the XML fallback is 1.
     */
    private  var mRatio : Float = 0f
    private  var mDirection : Int = DIRECTION_WIDTH;

    companion object {
        const val DIRECTION_WIDTH = 1
        const val DIRECTION_HEIGHT = 2
    }

    init {
        if (attributeSet != null) {
            val a = context.obtainStyledAttributes(attributeSet, R.styleable.RatioLinearLayout)
            mRatio = a.getFloat(R.styleable.RatioLinearLayout_rll_ratio,1f)
            mDirection = a.getInt(R.styleable.RatioLinearLayout_rll_direction,DIRECTION_WIDTH)
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mDirection == DIRECTION_WIDTH){
            // Height is the width spec size times the ratio; for example, 300 px wide at 0.5 gives
            // an exact 150 px height.
            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(
                    ((View.MeasureSpec.getSize(widthMeasureSpec)) * mRatio).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
        }else{
            // Any direction other than DIRECTION_WIDTH lands here, and the width becomes the
            // height spec size times the ratio.
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(
                    ((View.MeasureSpec.getSize(heightMeasureSpec)) * mRatio).toInt(),
                    View.MeasureSpec.EXACTLY
                ),
                heightMeasureSpec
            )
        }
    }

    fun setRatio(ratio:Float){
        mRatio = ratio
        // Starts a new measure pass so the changed ratio takes effect.
        requestLayout()
    }
}
