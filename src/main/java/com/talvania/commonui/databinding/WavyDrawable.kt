/*
 * A drawable filled with one colour, with a top strip of wavyHeight pixels whose upper edge curves
 * at both ends. draw() fills that strip with a Path and, when the bounds are taller than the
 * strip, fills the rest with a rectangle. mPath and mRect are reused on every draw. Alpha and
 * colour filter calls have no effect.
 */
package com.talvania.commonui.databinding

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 *用来绘制一个带有波形边缘的drawable
 */
class WavyDrawable(color: Int, val wavyHeight: Int) : Drawable() {

    private val mPath: Path = Path()

    private val mPaint: Paint

    private var mWavyHeight: Int = -1
    private val mRect = Rect()

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = color
    }

    override fun draw(canvas: Canvas) {
        val height = bounds.height()
        val width = bounds.width()
        // mWavyHeight starts at -1 and takes wavyHeight on the first draw.
        if (mWavyHeight < 0) {
            mWavyHeight = wavyHeight
        }
        drawWavy(canvas, width, mWavyHeight)
        if (height > mWavyHeight) {
            drawRect(canvas, mWavyHeight, width, height)
        }
    }

    private fun drawRect(
        canvas: Canvas,
        startY: Int,
        width: Int,
        height: Int
    ) {
        mRect.set(0, startY, width, height)
        canvas.drawRect(mRect, mPaint)
    }

    /**
     * With height 20 and width 200 the path runs (0,0)→(0,20)→(200,20), curves up to (190,10),
     * goes straight to (10,10), then curves back to (0,0).
     */
    private fun drawWavy(canvas: Canvas, width: Int, height: Int) {
        mPath.reset()
        mPath.moveTo(0f, 0f)
        mPath.lineTo(0f, height.toFloat())
        mPath.lineTo(width.toFloat(), height.toFloat())
        mPath.quadTo(
            width.toFloat(),
            height / 2f,
            width - height / 2f,
            height / 2f
        )
        mPath.lineTo(height / 2f, height / 2f)
        mPath.quadTo(0f, height / 2f, 0f, 0f)
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }


}
