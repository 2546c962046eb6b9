/*
 * Draws a spinner of twelve round-capped spokes in a circle, with opacity rising from spoke to
 * spoke, and turns it in 30-degree steps. A ValueAnimator cycles an integer from 0 to 11, and each
 * update stores it and invalidates the view. onDraw turns that integer into the rotation passed to
 * drawLoading. The animator is created lazily in start and dropped in stop, and the attach, detach
 * and visibility callbacks call these two, so spinning follows whether the view is on screen.
 */
package com.talvania.commonui.weiget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.talvania.basic.utils.px

class LoadingView(context: Context, paintColor: Int = Color.WHITE, size: Int = 64.px) :
    View(context) {
    companion object {
        private const val LINE_COUNT = 12
        /**
         * 360 / 12 = 30 degrees between neighbouring spokes, which is also the size of each
         * animation step.
         */
        private const val DEGREE_PER_LINE = 360 / LINE_COUNT
    }

    private lateinit var mPaint: Paint
    /**
     * Current step from 0 to 11, written by mUpdateListener and read by onDraw.
     */
    private var mAnimateValue = 0
    /**
     * Null until start creates it and again after stop, so a later start builds a fresh animator
     * that begins at step 0.
     */
    private var mAnimator: ValueAnimator? = null

    private var mPaintColor = paintColor
    private var mSize = size

    init {
        initPaint()
    }

    private fun initPaint() {
        mPaint = Paint().apply {
            color = mPaintColor
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun setColor(color: Int) {
        mPaintColor = color
        // Setting the paint colour also replaces its alpha, but drawLoading sets alpha per spoke
        // on every draw, so only the RGB part shows.
        mPaint.color = color
        invalidate()
    }

    fun setSize(size: Int) {
        mSize = size
        // A new layout pass is needed because onMeasure reports mSize directly.
        requestLayout()
    }

    /**
     * 开始转圈动画
     */
    fun start() {
        val animator = mAnimator
        if (null != animator) {
            // An existing animator is started only when it is not already running, so repeated
            // calls from attach and visibility changes do not reset the current step.
            if (animator.isStarted.not()) {
                animator?.start()
            }
        } else {
            // Linear timing over 600 ms walks the value from 0 to 11, then restarts without end.
            mAnimator = ValueAnimator.ofInt(0, LINE_COUNT - 1)
            mAnimator?.run {
                addUpdateListener(mUpdateListener)
                duration = 600
                repeatMode = ValueAnimator.RESTART
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    /**
     * 停止动画，释放资源
     */
    fun stop() {
        mAnimator?.run {
            removeUpdateListener(mUpdateListener)
            removeAllUpdateListeners()
            cancel()
        }
        mAnimator = null
    }

    /**
     * Kept in a field so stop can remove the same listener instance that start added.
     */
    private val mUpdateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        mAnimateValue = animation!!.animatedValue as Int
        invalidate()
    }


    /**
     * 绘制转圈动画的主方法
     *
     * @param canvas 画布
     * @param rotateDegrees 总体旋转的角度
     */
    private fun drawLoading(canvas: Canvas, rotateDegrees: Int) {
        // At the default 64 px, integer division gives a 5 px stroke and a 10 px spoke.
        val width = mSize / 12
        val height = mSize / 6
        mPaint.strokeWidth = width.toFloat()

        // Turns the whole wheel about its centre by the current step; for example, step 4 gives
        // 120 degrees.
        canvas.rotate(
            rotateDegrees.toFloat(),
            (mSize / 2).toFloat(),
            (mSize / 2).toFloat()
        )
        canvas.translate((mSize / 2).toFloat(), (mSize / 2).toFloat())

        // Each pass adds another 30 degrees on top of the last, so the rotations accumulate and
        // the twelfth pass ends at a full turn.
        for (i in 0 until LINE_COUNT) {
            val rotate = DEGREE_PER_LINE
            canvas.rotate(rotate.toFloat())

            // 随着 index 增大，画笔透明度逐渐增大
            val currentIndex = i + 1
            // Alpha rises from 255 * 1 / 12 = 21 on the first spoke to 255 on the last, so one
            // opaque spoke leads and fainter ones trail behind it.
            val alpha = (255f * ((currentIndex.toFloat()) / (LINE_COUNT.toFloat()))).toInt()
            mPaint.alpha = alpha

            // 画每条线
            canvas.translate(0f, (-mSize / 2 + width / 2).toFloat())
            canvas.drawLine(
                0F,
                0F,
                0F,
                height.toFloat(),
                mPaint
            )
            // Moves back to the centre so the next rotation pivots there again.
            canvas.translate(0f, (mSize / 2 - width / 2).toFloat())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(mSize, mSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // drawLoading changes the canvas matrix, and restoring to this count afterwards undoes
        // those rotations and translations.
        val count = canvas.saveLayer(
            0F,
            0F,
            width.toFloat(),
            height.toFloat(),
            null,
            Canvas.MATRIX_SAVE_FLAG or Canvas.CLIP_SAVE_FLAG or Canvas.HAS_ALPHA_LAYER_SAVE_FLAG or
                    Canvas.FULL_COLOR_LAYER_SAVE_FLAG or Canvas.CLIP_TO_LAYER_SAVE_FLAG
        )
        // Converts the step into the wheel's overall rotation in degrees.
        drawLoading(canvas, mAnimateValue * DEGREE_PER_LINE)
        canvas.restoreToCount(count)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only VISIBLE runs the animator; INVISIBLE and GONE both stop it and release it.
        if (visibility == View.VISIBLE) {
            start()
        } else {
            stop()
        }
    }
}
