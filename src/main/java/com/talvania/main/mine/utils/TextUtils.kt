/*
 * Collapses or expands a description in a TextView. The text is truncated to fit two lines of a
 * given width, and a colored expand or collapse label is appended only when truncation happens.
 * toggleEllipsize sets the text directly, while toggleEllipsizeInit waits for the next global
 * layout before calling it.
 */
package com.talvania.main.mine.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import android.widget.TextView
import com.talvania.basic.utils.L
import com.talvania.basic.utils.px
import com.talvania.basic.utils.toColor

private const val TEXT_MORE = "展开"
private const val TEXT_PACK_UP = "收起"

private fun toggleEllipsizeInit(tv: TextView, desc: String, toggle: Boolean) {
    tv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            toggleEllipsize(tv, desc, toggle)
            // The listener removes itself after its first callback, so the text is set once rather
            // than on every layout pass.
            tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * 展开文字 or 收起文字
 */
fun toggleEllipsize(tv: TextView, desc: String, toggle: Boolean, normalWidth: Int = 638.px) {
    L.logd("tvMeasureWidth::${tv.measuredWidth} : normalWidth::$normalWidth")
    val paddingLeft = tv.paddingLeft
    val paddingRight = tv.paddingRight
    val paint = tv.paint
    // This is two lines of content width minus room for the expand label. For example, with
    // normalWidth 640 and 20 padding on each side, it is 600 * 2 = 1200 minus the measured label
    // width.
    val paintWidth = (normalWidth - paddingLeft - paddingRight) * 2 - paint.measureText(TEXT_MORE)
    // A result shorter than desc means the full text does not fit, so a toggle label is needed.
    // Text that fits keeps its full length.
    val newDesc = TextUtils.ellipsize(desc, paint, paintWidth, TextUtils.TruncateAt.END)
    if (toggle) {
        //展开的状态
        if (newDesc.length < desc.length) {
            // In the expanded state, the whole description is shown followed by the colored
            // collapse label.
            val moreSpan = SpannableString(TEXT_PACK_UP)
            moreSpan.setSpan(ForegroundColorSpan("#F75243".toColor()), 0, moreSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = SpannableStringBuilder(desc).apply {
                append(moreSpan)
            }
        } else {
            // The text fits, so no label is added.
            tv.text = desc
        }
    } else {
        //简写的简写
        if (newDesc.length < desc.length) {
            // In the collapsed state, the truncated text is shown followed by the colored expand
            // label.
            val moreSpan = SpannableString(TEXT_MORE)
            moreSpan.setSpan(ForegroundColorSpan("#F75243".toColor()), 0, moreSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            //简写
            tv.text = SpannableStringBuilder(newDesc).apply {
                append(moreSpan)
            }
            tv.movementMethod = LinkMovementMethod.getInstance()
        } else {
            //原文就是全文的状态
            tv.text = desc
        }
    }
}
