/*
 * Sets the status bar colour through BarUtils, either on an Activity directly or from a Fragment
 * through its host activity.
 */
package com.talvania.basic.utils

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    BarUtils.setStatusBarColor(this, color)
}

fun Fragment.setStatusBarColor(@ColorInt color: Int) {
    // A detached fragment has no activity, so this call does nothing.
    this.activity?.run { BarUtils.setStatusBarColor(this, color) }
}

fun Fragment.setStatusBarLightMode(light: Boolean) {
    this.activity
}

fun Activity.setStatusBarLightMode(light: Boolean) {

}
