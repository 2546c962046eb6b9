/*
 * Builds GradientDrawable backgrounds with a fill, an optional stroke and uniform, top-only or
 * per-corner radii, and puts sized icons into TextView compound slots. The resource-id icon
 * helpers load through ResourcesCompat with the view's theme and then call the Drawable overloads.
 * getDrawableByRes loads a resource drawable for a View or Context and can also tint and size it.
 */
package com.talvania.basic.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

//设置四个角都圆角的Drawable
fun roundDrawable(roundRadius: Float, fillColor: Int, strokeColor: Int = Color.TRANSPARENT, strokeWidth: Int = 0): GradientDrawable {
    // With the default width 0 and transparent color no border is drawn, so a call that passes
    // only a fill gives a borderless shape.
    return GradientDrawable().apply {
        //设置填充颜色
        setColor(fillColor)
        //设置矩形圆角半径
        cornerRadius = roundRadius
        //设置边框颜色及宽度
        setStroke(strokeWidth, strokeColor)
    }
}

//设置上方两个角圆角的Drawable
fun roundTopDrawable(roundRadius: Float, fillColor: Int, strokeColor: Int = Color.TRANSPARENT, strokeWidth: Int = 0): GradientDrawable {
    // cornerRadii holds an x and a y radius per corner in top-left, top-right, bottom-right,
    // bottom-left order, so only the first four entries are set to round the top edge.
    return GradientDrawable().apply {
        //设置填充颜色
        setColor(fillColor)
        //设置矩形圆角半径
        cornerRadii = floatArrayOf(roundRadius, roundRadius, roundRadius, roundRadius, 0f, 0f, 0f, 0f) //左上 右上 右下 左下
        //设置边框颜色及宽度
        setStroke(strokeWidth, strokeColor)
    }
}


//分别设置四个角圆角的Drawable
fun roundAllDrawable(leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float, fillColor: Int, strokeColor: Int = Color.TRANSPARENT, strokeWidth: Int = 0): GradientDrawable {
    // Each corner argument fills both its x and y slot, so the corners are circular, not
    // elliptical.
    return GradientDrawable().apply {
        //设置填充颜色
        setColor(fillColor)
        //设置矩形圆角半径
        cornerRadii = floatArrayOf(leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom)
        //设置边框颜色及宽度
        setStroke(strokeWidth, strokeColor)
    }
}


//设置TextView左右上下的图标
fun TextView.leftDrawable(id: Int, width: Int, height: Int, compoundDrawablePadding: Int? = null) {
    leftDrawable(ResourcesCompat.getDrawable(resources, id, context.theme), width, height, compoundDrawablePadding)
}

fun TextView.topDrawable(id: Int, width: Int, height: Int, compoundDrawablePadding: Int? = null) {
    topDrawable(ResourcesCompat.getDrawable(resources, id, context.theme), width, height, compoundDrawablePadding)
}

fun TextView.rightDrawable(id: Int, width: Int, height: Int, compoundDrawablePadding: Int? = null) {
    rightDrawable(ResourcesCompat.getDrawable(resources, id, context.theme), width, height, compoundDrawablePadding)
}

fun TextView.bottomDrawable(id: Int, width: Int, height: Int, compoundDrawablePadding: Int? = null) {
    bottomDrawable(ResourcesCompat.getDrawable(resources, id, context.theme), width, height, compoundDrawablePadding)
}

fun TextView.leftDrawable(drawable: Drawable?, width: Int, height: Int, compoundDrawablePadding: Int? = null) {
    // setCompoundDrawables draws at the drawable's current bounds, so they must be set first;
    // width and height go through wPx.
    drawable?.setBounds(0, 0, wPx(width), wPx(height))
    compoundDrawablePadding?.run { setCompoundDrawablePadding(wPx(this)) }
    // All four slots are replaced, so calling leftDrawable and then topDrawable leaves only the
    // top icon; a null padding keeps the current padding.
    setCompoundDrawables(drawable, null, null, null)
}

fun TextView.topDrawable(drawable: Drawable?, width: Int, height: Int, compoundDrawablePadding: Int? = null) {
    drawable?.setBounds(0, 0, wPx(width), wPx(height))
    compoundDrawablePadding?.run { setCompoundDrawablePadding(wPx(this)) }
    setCompoundDrawables(null, drawable, null, null)
}

fun TextView.rightDrawable(drawable: Drawable?, width: Int, height: Int, compoundDrawablePadding: Int? = null) {
    drawable?.setBounds(0, 0, wPx(width), wPx(height))
    compoundDrawablePadding?.run { setCompoundDrawablePadding(wPx(this)) }
    setCompoundDrawables(null, null, drawable, null)
}

fun TextView.bottomDrawable(drawable: Drawable?, width: Int, height: Int, compoundDrawablePadding: Int? = null) {
    drawable?.setBounds(0, 0, wPx(width), wPx(height))
    compoundDrawablePadding?.run { setCompoundDrawablePadding(wPx(this)) }
    setCompoundDrawables(null, null, null, drawable)
}

fun TextView.clearDrawable() {
    setCompoundDrawables(null, null, null, null)
}

fun View.getDrawableByRes(id: Int, color: Int = -1, width: Int = -1, height: Int = -1): Drawable? {
    return context.getDrawableByRes(id, color, width, height)
}

fun Context.getDrawableByRes(id: Int, color: Int = -1, width: Int = -1, height: Int = -1): Drawable? {
    val drawable = ResourcesCompat.getDrawable(resources, id, theme)
    // -1 means no tint, and since -1 is also opaque white's ARGB value, white can't be requested
    // through this parameter.
    val tintDrawable = if (color != -1) {
        // mutate gives this drawable its own state, so the tint does not carry over to other
        // drawables loaded from the same resource.
        drawable?.mutate()?.apply {
            setTint(color)
        }
    } else {
        drawable
    }
    // Both sizes must differ from -1, and they are used as raw pixels, unlike the TextView
    // helpers.
    if (width != -1 && height != -1) {
        tintDrawable?.setBounds(0, 0, width, height)
    }
    return drawable
}
