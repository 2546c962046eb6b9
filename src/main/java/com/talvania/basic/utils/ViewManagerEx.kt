/*
 * Helpers that build Android view trees with Anko's DSL. The createView overloads render an
 * AnkoComponent by wrapping a fragment's context, an activity or a plain Context in an
 * AnkoContext. Each ViewManager extension adds one widget through ankoView or Anko's textView,
 * editText or view builders and applies preset defaults such as text size, color, ellipsizing, or
 * a refresh header and footer. The caller's init block runs after the presets, so it can override
 * any of them. Sizes pass through wPx, wPxf or tpx before they reach the view.
 */
package com.talvania.basic.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.github.siyamed.shapeimageview.RoundedImageView
import com.talvania.basic.widget.AnkoToolBar
import com.talvania.basic.widget.ClearEditText
import com.talvania.basic.widget.LoadingMoreFooter
import com.talvania.basic.widget.NoScrollViewPager
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.supercharge.shimmerlayout.ShimmerLayout

import net.lucode.hackware.magicindicator.MagicIndicator

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view

/**
 * The fragment becomes the AnkoContext owner; context!! throws NullPointerException when the
 * fragment's context is null, as it is before attachment.
 */
fun <T : Fragment> AnkoComponent<T>.createView(activity: T) = createView(AnkoContext.create(activity.context!!, activity))

fun <T : Activity> AnkoComponent<T>.createView(activity: T) = createView(AnkoContext.create(activity, activity))

fun AnkoComponent<Context>.createView(context: Context) = createView(AnkoContext.create(context))

inline fun ViewManager.magicIndicator(theme: Int = 0, init: MagicIndicator.() -> Unit): MagicIndicator {
    return ankoView(::MagicIndicator, theme, init)
}

fun ViewManager.magicIndicator(init: MagicIndicator.() -> Unit): MagicIndicator {
    return ankoView(::MagicIndicator, 0, init)
}

fun ViewManager.roundedImageView(init: RoundedImageView.() -> Unit): RoundedImageView {
    return ankoView(::RoundedImageView, 0, init)
}

/**
 * Installs a MaterialHeader whose five scheme colors are one ARGB constant and a
 * LoadingMoreFooter, then turns off load-more and auto load-more. Because init() runs last, a
 * caller that needs paging must re-enable load-more inside init.
 */
inline fun ViewManager.smartRefreshLayout(theme: Int = 0, init: SmartRefreshLayout.() -> Unit): SmartRefreshLayout {
    return ankoView(::SmartRefreshLayout, theme) {
        setRefreshHeader(MaterialHeader(context).also {
            it.setColorSchemeColors(with(0xffff8686L.toInt()) { intArrayOf(this, this, this, this, this) })
        })
        setRefreshFooter(LoadingMoreFooter(context).also {
            it.setState(0)
        })
        setEnableLoadMore(false)
        setEnableAutoLoadMore(false)
        init()
    }
}

/**
 * Sets only the view id, with no other configuration.
 */
inline fun ViewManager.noScrollViewPager(viewId: Int): NoScrollViewPager {
    return ankoView(::NoScrollViewPager, theme = 0) { id = viewId }
}

inline fun ViewManager.noScrollViewPager(init: NoScrollViewPager.() -> Unit): NoScrollViewPager {
    return ankoView(::NoScrollViewPager, 0, init)
}

/**
 * The builder runs init on a _ShimmerLayout and returns it typed as ShimmerLayout, so
 * _ShimmerLayout must be a subtype of ShimmerLayout.
 */
inline fun ViewManager.shimmerLayout(init: _ShimmerLayout.() -> Unit): ShimmerLayout {
    return ankoView(::_ShimmerLayout, theme = 0, init = init)
}

/**
 * Replaces any existing layoutParams with new WRAP_CONTENT RelativeLayout params and scales each
 * margin through wPx. It returns the same view so the call can be chained inside a builder.
 */
inline fun <T : View> T.simpleLparams(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int): T {
    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).also {
        it.leftMargin = wPx(leftMargin)
        it.topMargin = wPx(topMargin)
        it.rightMargin = wPx(rightMargin)
        it.bottomMargin = wPx(bottomMargin)
    }
    layoutParams = params
    return this
}

// Integer.MAX_VALUE for a color keeps the TextView's default color
inline fun ViewManager.makeTextView(
        text: CharSequence = "",
        hintText: CharSequence = "",
        size: Int = 32,
        color: Int = Integer.MAX_VALUE,
        hintColor: Int = Integer.MAX_VALUE,
        singleLine: Boolean = false,
        bold: Boolean = false,
        maxLine: Int = Int.MAX_VALUE,
        init: TextView.() -> Unit): TextView {

    return textView {
        this.text = text
        this.hint = hintText
        // The size is handed to tpx rather than set directly, so the default 32 is an unscaled
        // value.
        tpx(size)
        if (color != Integer.MAX_VALUE) {
            setTextColor(color)
        }
        if (hintColor != Integer.MAX_VALUE) {
            setHintTextColor(hintColor)
        }
        if (singleLine) {
            setSingleLine(singleLine)
            this.ellipsize = TextUtils.TruncateAt.END
        }
        if (bold) {
            setTypeface(null, Typeface.BOLD)
        }
        this.maxLines = maxLine
        // Runs after every preset, so settings made here win; for example, setting maxLines here
        // replaces maxLine.
        init()
    }
}

/**
 * Has no init parameter, so a call with no arguments resolves here. It forwards to the overload
 * below with ViewManagerExMebTextViewEmptyInit as the init block.
 */
fun ViewManager.mebTextView(textsize: Int = 24,
                            colorString: String = "#333333",
                            content: String? = null, isSingleLine: Boolean = false,
                            isBOLD: Boolean = false,
                            maxLine: Int? = null,
                            ellipsizeAt: TextUtils.TruncateAt? = null
): TextView = mebTextView(textsize, colorString, content, isSingleLine, isBOLD, maxLine, ellipsizeAt, ViewManagerExMebTextViewEmptyInit)

fun ViewManager.mebTextView(size: Int,
                            colorString: String = "#333333",
                            content: String? = null, isSingleLine: Boolean = false,
                            isBOLD: Boolean = false,
                            maxLine: Int? = null,
                            ellipsizeAt: TextUtils.TruncateAt? = null,
                            init: TextView.() -> Unit): TextView {
    return ankoView({ TextView(it) }, theme = 0) {
        this.text = content ?: ""
        // Sets the size in raw pixels from wPxf(size), which bypasses the device's text scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, wPxf(size))
        // Color.parseColor throws IllegalArgumentException for an unknown color string, and the
        // catch falls back to #333333. For example, "red" parses, but "#12" falls back.
        try {
            textColor = Color.parseColor(colorString)
        } catch (t: Throwable) {
            textColor = Color.parseColor("#333333")
        }
        // Ellipsizing applies only when the text is single-line or maxLine is given. For example,
        // maxLine = 2 with TruncateAt.END shows two lines ending in an ellipsis; ellipsizeAt alone
        // has no effect.
        if (isSingleLine) {
            this.singleLine = true
            if (ellipsizeAt != null) this.ellipsize = ellipsizeAt
        }
        if (maxLine != null) {
            this.setMaxLines(maxLine)
            if (ellipsizeAt != null) this.ellipsize = ellipsizeAt
        }
        if (isBOLD) typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        init()
    }

}

/**
 * Takes the value as pixels as given, with no wPx scaling, unlike mebTextView.
 */
fun TextView.tSize(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

fun TextView.tSize(size: Int) = tSize(size.toFloat())

/**
 * Unlike makeTextView, this defaults to single-line; maxLines is applied after setSingleLine.
 */
inline fun ViewManager.makeEditText(hintText: CharSequence = "", singleLine: Boolean = true, maxLine: Int = Int.MAX_VALUE, init: EditText.() -> Unit): EditText {
    return editText {
        hint = hintText
        this.setSingleLine(singleLine)
        maxLines = maxLine
        init()
    }
}

inline fun ViewManager.makeClearEditText(init: EditText.() -> Unit): ClearEditText {
    return ankoView(::ClearEditText, 0, init)
}

fun ViewManager.ankoToolBar(theme: Int = 0, init: AnkoToolBar.() -> Unit): AnkoToolBar {
    return ankoView(::AnkoToolBar, theme) {
        // Sets match_parent width and 45dp height before init, so init or a later lparams call can
        // replace them.
        layoutParams = ViewGroup.LayoutParams(matchParent, context.dip(45))
        init()
    }
}

/**
 * Gives the view no size, so the caller must set one through lparams. An unparseable colorString
 * makes Color.parseColor throw, because there is no fallback here.
 */
fun ViewManager.line(colorString: String = "#d8d8d8"): View {
    return view {
        backgroundColor = Color.parseColor(colorString)
    }
}

/**
 * Here id is a resource used as the background, not a view id.
 */
fun ViewManager.bgView(id: Int, init: View.() -> Unit): View {
    return view {
        backgroundResource = id
        init()
    }
}

/**
 * Shorthand variants with an empty init for when no configuration is needed.
 */
inline fun ViewManager.magicIndicator() = ankoView(::MagicIndicator, 0) {}

inline fun ViewManager.roundedImageView() = ankoView(::RoundedImageView, 0) {}

/**
 * A non-inline overload without init that forwards to the inline makeTextView with an empty block,
 * using the same defaults.
 */
fun ViewManager.makeTextView(
        text: CharSequence = "",
        hintText: CharSequence = "",
        size: Int = 32,
        color: Int = Integer.MAX_VALUE,
        hintColor: Int = Integer.MAX_VALUE,
        singleLine: Boolean = false,
        bold: Boolean = false,
        maxLine: Int = Integer.MAX_VALUE) = makeTextView(text, hintText, size, color, hintColor, singleLine, bold, maxLine) {}
