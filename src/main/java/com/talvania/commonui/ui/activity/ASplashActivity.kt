/*
 * Base class for splash screens: it builds its view from SplashUI and leaves the choice of next
 * screen to subclasses through jumpPage. In init it finishes itself when it is started over an
 * existing task by a launcher or view intent. The shared handler has every pending callback and
 * message removed in onDestroy, so work posted on it stops when the activity goes away.
 */
package com.talvania.commonui.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvania.basic.LibApplication
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.utils.L
import com.talvania.basic.utils.createView
import com.talvania.commonui.ui.layout.SplashUI

abstract class ASplashActivity : BaseActivity() {
    val ui = SplashUI()
    /**
     * The no-argument constructor binds this handler to the looper of the thread that creates the
     * activity.
     */
    val handler = Handler()
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ui.createView(this)

    override fun init(savedInstanceState: Bundle?) {
        // Logs how many milliseconds have passed since LibApplication.start.
        Log.d("InitTime", "----time = ${System.currentTimeMillis() - LibApplication.start}")
        try {
            // Splash started again on top of an existing task: close it instead of restarting the app
            if (!isTaskRoot) {
                val intent = intent
                // && binds tighter than ||, so this matches either a MAIN intent with the LAUNCHER
                // category or any VIEW intent whatever its categories.
                if (intent != null && (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN || Intent.ACTION_VIEW == intent.action)) {
                    L.logd("闪屏页  不是TaskRoot 直接退出")
                    finish()
                }
            }
        } catch (e: Exception) {
        }
    }

    abstract fun jumpPage()

    override fun loadData() {}

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
