/*
 * Colour helpers: one scales the alpha channel of a packed ARGB int, and the other tints a
 * Drawable through DrawableCompat.
 */
package com.talvania.basic.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

//颜色透明度
@ColorInt
fun Int.changeAlpha(percentage: Float): Int {
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    val alpha = Color.alpha(this)
    // Alpha is scaled, not replaced, and toInt truncates, so 255 with 0.5f gives 127.
    val dstAlpha = (alpha * percentage).toInt()
    return Color.argb(dstAlpha, red, green, blue)
}

//着色器
fun Drawable.tint(@ColorInt color: Int): Drawable {
    // Use the returned drawable, since wrap may give back a wrapper rather than the receiver.
    val drawable = DrawableCompat.wrap(this)
    val states = ColorStateList.valueOf(color)
    DrawableCompat.setTintList(drawable, states)
    return drawable

}
