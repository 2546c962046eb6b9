/*
 * Scrolls one decoded resource bitmap endlessly along one axis, wrapping the image's start back in
 * as its end comes into view. The init block reads attributes, decodes the bitmap and builds an
 * infinite linear ValueAnimator whose value is a pixel offset into the image. Each tick recomputes
 * the visible source slice and, near the end, a wrap-around slice, then invalidates. onLayout fits
 * the cross axis to the view, and onDraw paints both slices through that scale. The animator runs
 * only while attached.
 */
package com.talvania.login.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.talvania.basic.utils.L
import com.talvania.login.R

class Roll2ImageView(ctx: Context, attrs: AttributeSet?, defStyleRes: Int) : View(ctx, attrs, defStyleRes) {

    private var mImageWidth = -1                      // 图片原图宽度
    private var mImageHeight = -1                     // 图片原图高度

    /**
     * Source slice in image pixels, starting at the current offset and spanning the view's length
     * converted to image pixels.
     */
    private val mRect = Rect()                          // 图片截图区域
    /**
     * Wrap-around slice taken from the image's origin; it stays empty until the first slice
     * reaches the image's end.
     */
    private val mFillRect = Rect()                      // 连接大图图片
    /**
     * Reused destination in unscaled image units; mScaleMatrix maps it to view pixels.
     */
    private val mDestRect = Rect()                      // 绘制图片区域

    /**
     * Image pixels per view pixel, the inverse of the matrix scale; it stays 1 until onLayout
     * runs.
     */
    private var mScaleRatio = 1f                        // 缩放比例
    private val mScaleMatrix = Matrix()                 // 图片缩放

    /**
     * 1 means vertical; any other value scrolls horizontally.
     */
    private var mOrientation = 1                        // 是否竖向滚动

    /**
     * Milliseconds per image pixel of travel.
     */
    private var mSpeed = 25                             // 速度
    private var mMarkColor = Color.parseColor("#90000000")
    private var mOptions = BitmapFactory.Options()

    private var mSrcResId: Int = 0
    private var isMark = false

    private var mBitmap: Bitmap? = null
    private var mScrollAnim: Animator? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.Roll2ImageView)
        // An attribute value of 0 picks ARGB_8888; any other value picks RGB_565.
        if (array.getInteger(R.styleable.Roll2ImageView_bitmapFormat, 0) == 0) {
            mOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        } else {
            mOptions.inPreferredConfig = Bitmap.Config.RGB_565
        }
        mOrientation = array.getInteger(R.styleable.Roll2ImageView_scroll_orientation, 0)
        mSrcResId = array.getResourceId(R.styleable.Roll2ImageView_srcRes, 0)
        isMark = array.getBoolean(R.styleable.Roll2ImageView_is_mark, false)
        mMarkColor = array.getColor(R.styleable.Roll2ImageView_mark_color, mMarkColor)
        mSpeed = array.getInt(R.styleable.Roll2ImageView_speed, 25)
        // Non-positive speeds fall back to 25 so the animation duration stays positive.
        if (mSpeed <= 0) {
            mSpeed = 25
        }
        try {
            array.recycle()
        } catch (e: Exception) {
        }

        try {
            mBitmap = BitmapFactory.decodeResource(resources, mSrcResId, mOptions)
            mImageWidth = mBitmap?.width ?: -1
            mImageHeight = mBitmap?.height ?: -1
            // A failed check is caught below, so no animator is built and the image never scrolls.
            if (mOrientation == 0) {
                if (mImageWidth < mImageHeight) throw RuntimeException("横向滚动，前提条件是 宽必须大于高")
            } else {
                if (mImageHeight < mImageWidth) throw RuntimeException("垂直滚动，前提条件是 高必须大于宽")
            }
            L.logd("Roll2ImageView: mImageWidth:" + mImageWidth + "  mImageHeight:" + mImageHeight)
            if (mBitmap != null) {
                // The offset runs to the full length. At that value the first slice is empty and
                // the fill covers the view, which matches offset 0, so the restart is seamless.
                val animator = ValueAnimator.ofInt(0, if (mOrientation == 1) mImageHeight else mImageWidth)
                // For example, a 2000-pixel image at speed 25 takes 50000 ms per cycle.
                animator.duration = ((if (mOrientation == 1) mImageHeight else mImageWidth) * mSpeed).toLong()
                animator.interpolator = LinearInterpolator()
                animator.repeatMode = ValueAnimator.RESTART
                animator.repeatCount = ValueAnimator.INFINITE
                animator.addUpdateListener { valueAnimator ->
                    val intValue = valueAnimator.animatedValue as Int

                    if (mOrientation == 1) {
                        calcVertical(intValue)
                    } else {
                        calcHorizontal(intValue)
                    }
                }

                mScrollAnim = animator

            }
        } catch (e: Exception) {
            L.loge("Roll2ImageView:${e.message}")
        }
    }

    private fun calcVertical(value: Int) {
        // Example: a 1000-pixel-tall view with ratio 0.5 covers 500 image pixels. At offset 1800
        // on a 2000-pixel image, the bottom (2300) is clamped to 2000 (height 200), and the fill
        // takes rows 0 to 300.
        mRect.set(0, value, mImageWidth, (measuredHeight * mScaleRatio + value).toInt())
        if (mRect.bottom >= mImageHeight) {
            mRect.bottom = mImageHeight
            mFillRect.set(0, 0, mImageWidth, (measuredHeight * mScaleRatio - mRect.height()).toInt())
        } else {
            mFillRect.set(0, 0, 0, 0)
        }

        invalidate()
    }

    private fun calcHorizontal(value: Int) {
        // Same windowing as calcVertical, along the x axis.
        mRect.set(value, 0, (measuredWidth * mScaleRatio + value).toInt(), mImageHeight)
        if (mRect.right >= mImageWidth) {
            mRect.right = mImageWidth
            mFillRect.set(0, 0, (measuredWidth * mScaleRatio - mRect.width()).toInt(), mImageHeight)
        } else {
            mFillRect.set(0, 0, 0, 0)
        }
        invalidate()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mScrollAnim?.apply {
            // cancel() on detach means a later attach restarts from offset zero.
            if (!this.isRunning) this.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mScrollAnim?.cancel()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Nothing is scaled if decoding failed and the sizes are still -1.
        if (mImageWidth == -1 || mImageHeight == -1) return

        // 计算缩放比例
        var scaleRadio: Float
        if (mOrientation == 1) {
            // The matrix fits the image width to the view; the inverse ratio then turns view
            // lengths into image pixels for calcVertical.
            scaleRadio = (measuredWidth.toFloat()) / mImageWidth
            mScaleMatrix.setScale(scaleRadio, scaleRadio)
            scaleRadio = mImageWidth.toFloat() / measuredWidth
        } else {
            scaleRadio = (measuredHeight.toFloat()) / mImageHeight
            mScaleMatrix.setScale(scaleRadio, scaleRadio)
            scaleRadio = mImageHeight.toFloat() / measuredHeight
        }

        mScaleRatio = scaleRadio
        L.logd("Roll2ImageView: mScaleRatio: $mScaleRatio")
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (mOrientation == 1) {
            drawVertical(canvas)
        } else {
            drawHorizontal(canvas)
        }

        // The tint is painted after the image, so it covers the whole view.
        if (isMark && canvas != null) {
            canvas.drawColor(mMarkColor)
        }
    }

    /**
     *    绘图代码，横向滚动
     */
    private fun drawHorizontal(canvas: Canvas?) {
        if (canvas == null) return
        // Saving first lets restoreToCount discard the matrix that setMatrix replaces.
        val layerId = canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null)

        canvas.setMatrix(mScaleMatrix)
        var bitmap = mBitmap
        if (bitmap != null) {
            if (!mRect.isEmpty) {
                mDestRect.set(0, 0, mRect.width(), mRect.height())
                canvas.drawBitmap(bitmap, mRect, mDestRect, null)
            }

            if (!mFillRect.isEmpty) {
                // The fill is placed right after the first slice, so the image's start follows its
                // end.
                mDestRect.set(mRect.width(), 0, mRect.width() + mFillRect.width(), mFillRect.height())
                canvas.drawBitmap(bitmap, mFillRect, mDestRect, null)
            }

        }

        canvas.restoreToCount(layerId)
    }

    /**
     *    绘图代码，竖向滚动
     */
    private fun drawVertical(canvas: Canvas?) {
        if (canvas == null) return
        val layerId = canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null)

        canvas.setMatrix(mScaleMatrix)
        var bitmap = mBitmap
        if (bitmap != null) {
            if (!mRect.isEmpty) {
                mDestRect.set(0, 0, mRect.width(), mRect.height())
                canvas.drawBitmap(bitmap, mRect, mDestRect, null)
            }

            if (!mFillRect.isEmpty) {
                // Stacked under the first slice, so the two heights together fill the view's
                // height in image units.
                mDestRect.set(0, mRect.height(), mFillRect.width(), mRect.height() + mFillRect.height())
                canvas.drawBitmap(bitmap, mFillRect, mDestRect, null)
            }

        }

        canvas.restoreToCount(layerId)

    }

}
