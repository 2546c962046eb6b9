/*
 * Status bar helpers for a window. immersive makes the bar transparent and lays content out
 * beneath it; darkMode switches the bar's icons between dark and light.
 */
package com.talvania.basic.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏：沉浸式（透明，内容延伸到状态栏下）与状态栏图标深浅色
 */
object StatusBarUtil {

    @JvmStatic
    fun immersive(activity: Activity) {
        activity.window.apply {
            // Translucent status must be cleared and bar backgrounds must be drawn by the window,
            // or statusBarColor has no effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            // ORs the layout flags into the existing ones so other system UI flags are kept.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    @JvmStatic
    @JvmOverloads
    fun darkMode(activity: Activity, dark: Boolean = true) {
        val decorView = activity.window.decorView
        // The light-status-bar flag gives dark icons. The else branch clears only that bit, using
        // and with inv.
        decorView.systemUiVisibility = if (dark) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
