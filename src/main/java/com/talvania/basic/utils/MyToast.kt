/*
 * Toast helpers on the application context from Utils.getApp(). showTestToast always logs and
 * shows the toast only in debuggable builds.
 */
package com.talvania.basic.utils

import android.content.pm.ApplicationInfo
import android.view.Gravity
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * 全局Toast
 */
object MyToast {

    @JvmStatic
    @JvmOverloads
    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.NO_GRAVITY) {
        Toast.makeText(Utils.getApp(), message, duration).apply {
            // NO_GRAVITY keeps the system's default placement; any other value places the toast
            // with zero offsets.
            if (gravity != Gravity.NO_GRAVITY) setGravity(gravity, 0, 0)
        }.show()
    }

    /** 测试提示：只在可调试的包里显示 */
    @JvmStatic
    fun showTestToast(message: String) {
        L.logd("showTestToast: $message")
        if (Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) showToast(message)
    }
}
