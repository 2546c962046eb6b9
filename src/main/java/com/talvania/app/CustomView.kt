/*
 * Draws a text view framed by a rounded rectangle, with a red arc that circles the outline without
 * end. onMeasure rebuilds the outline, inset by the stroke width, together with its PathMeasure.
 * Attaching to a window starts a two-second looping animator, and detaching cancels it. Each frame
 * draws the thin black outline, then a segment of mAnimatorLength along the path, offset by the
 * animator's fraction.
 */
package com.talvania.app

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.talvania.basic.utils.pxf

class CustomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    private val STROKE_WIDTH = 4.pxf
    private val mPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.color = Color.BLACK
        this.style = Paint.Style.STROKE
        this.strokeWidth = STROKE_WIDTH
    }
    private val mRadius = 26.pxf
    private val mPath = Path()
    private lateinit var mPathMeasure: PathMeasure
    private val mAnimPath = Path()
    /**
     * Fraction of the outline's length where the arc starts when the animator value is 0.
     */
    private val mStartValue = 0.76f
    private var mStart = 0f
    private var mAnimatorValue = 0f
    private val mAnimatorLength = 80.pxf
    private var mAnimator: ValueAnimator? = null

    private fun startAnim() {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                mAnimatorValue = it.animatedValue as Float
                invalidate()
            }
        }
        animator.start()
        mAnimator = animator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnim()
    }

    override fun onDetachedFromWindow() {
        mAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mPath.reset()
        mPath.addRoundRect(
            STROKE_WIDTH,
            STROKE_WIDTH,
            measuredWidth - STROKE_WIDTH,
            measuredHeight - STROKE_WIDTH,
            mRadius,
            mRadius,
            Path.Direction.CW
        )
        // mPathMeasure is lateinit, so onDraw relies on onMeasure having run first.
        mPathMeasure = PathMeasure(mPath, true)
        mStart = mPathMeasure.length.times(mStartValue)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        mPaint.color = Color.BLACK
        // The stroke width set in mPaint's initializer is overwritten each frame: 1 for the
        // outline and 10 for the arc.
        mPaint.strokeWidth = 1f
        canvas?.drawPath(mPath, mPaint)

        mPaint.strokeWidth = 10f
        mPaint.color = Color.RED

        mAnimPath.reset()
        val pathLength = mPathMeasure.length
        val start = mStart + mAnimatorValue * pathLength
        // Wraps the start back onto the closed path; with length 400, mStart 304 and value 0.5,
        // start is 504 and realStart is 104.
        val realStart = if (start > pathLength) start - pathLength else start
        val end = realStart + mAnimatorLength

        mPathMeasure.getSegment(realStart, end, mAnimPath, true)
        // For example, realStart 380 gives end 460 on length 400, so the piece from 0 to 60 is
        // appended so the arc continues past the seam.
        if (end > pathLength) {
            // 大于了总路径长度，连续显示
            mPathMeasure.getSegment(0f, end - pathLength, mAnimPath, true)
        }
        canvas?.drawPath(mAnimPath, mPaint)
    }
}
