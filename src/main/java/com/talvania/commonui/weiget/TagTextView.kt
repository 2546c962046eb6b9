/*
 * Text view that can put an image tag in front of its text, vertically centered on the text line.
 * Attributes supply the drawable, an optional size, a right spacing and the initial text.
 * setCustomText builds a spannable whose first span is the tag image followed by the text. The
 * spacing is added to the drawable's bounds so the span reserves that width, and the span's draw
 * removes it again while painting so the image itself is not stretched.
 */
package com.talvania.commonui.weiget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talvania.commonui.R
import android.content.Context

class TagTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var mTagDrawable: Drawable? = null
    /**
     * -1 means the tag uses the drawable's intrinsic size for that dimension.
     */
    private var mTagWidth = -1
    private var mTagHeight = -1

    private var mTagRightSpacing = 0
    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.TagTextView).apply {
                mTagDrawable = getDrawable(R.styleable.TagTextView_ttv_tag)
                mTagWidth = getDimensionPixelSize(R.styleable.TagTextView_ttv_width, -1)
                mTagHeight = getDimensionPixelSize(R.styleable.TagTextView_ttv_height, -1)
                val txt = getString(R.styleable.TagTextView_ttv_text)
                mTagRightSpacing = getDimensionPixelSize(R.styleable.TagTextView_ttv_right_spacing, 0)
                recycle()
                // Runs after every attribute has been read, because it depends on the drawable,
                // size and spacing fields.
                setCustomText(txt)
            }
        }
    }

    fun setCustomText(text: CharSequence?) {
        val img = mTagDrawable
        if (img != null) {
            val builder = SpannableStringBuilder()
            val spannableString = SpannableString("[tag]")
            // Apply the configured tag size
            if (mTagWidth != -1 || mTagHeight != -1) {
                // If only one dimension is configured, the other falls back to the drawable's
                // intrinsic value.
                img.bounds.set(0, 0, if (mTagWidth != -1) mTagWidth else img.intrinsicWidth, if (mTagHeight != -1) mTagHeight else img.intrinsicHeight)
            }
            // Expand the bound
            img.bounds.right += mTagRightSpacing
            spannableString.setSpan(
                CenterAlignImageSpan(img, mTagRightSpacing),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(spannableString)
            // A null text leaves only the tag.
            text?.let { builder.append(it) }

            setText(builder, null)
        } else {
            // With no tag drawable the text is set as is.
            setText(text)
        }
    }

    private inner class CenterAlignImageSpan(drawable: Drawable, private val rightSpacing: Int) :
        ImageSpan(drawable) {
        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            val imageDrawable = drawable
            val bounds = imageDrawable.bounds
            // ImageSpan sizes the span from these bounds, so the width includes the spacing; the
            // spacing is removed only while drawing and restored afterwards.
            bounds.right -= rightSpacing
            val fontMetricsInt = paint.fontMetricsInt
            // Centers the image on the midpoint of ascent and descent, e.g. baseline 100, ascent
            // -30, descent 8 gives a midpoint of 89; with an image height of 20 the image is moved
            // to 79, so it spans 79 to 99.
            val transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 -
                    bounds.bottom / 2
            canvas.save()
            canvas.translate(x, transY.toFloat())
            imageDrawable.draw(canvas)
            canvas.restore()
            bounds.right += rightSpacing
        }
    }
}
