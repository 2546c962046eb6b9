/*
 * Logs every activity lifecycle step and keeps a list of live activities by passing each created
 * activity to AppManager.addActivity and each destroyed one to AppManager.finishActivity. init
 * must run once, usually from the Application, before any of these callbacks fire. On destroy,
 * before the hand-off to AppManager, it clears input-method references that still point into the
 * dying window.
 */
package com.talvania.basic.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.talvania.basic.utils.L

import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 功能描述：Activity 生命周期
 */
object BaseLifecycleCallback : Application.ActivityLifecycleCallbacks {

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The created activity goes to AppManager; the topActivity check in onActivityDestroyed relies
     * on these additions.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppManager.getAppManager().addActivity(activity)
        L.logi("当前:(${activity::class.java.simpleName}.kt:1)  - onActivityCreated")
    }

    override fun onActivityStarted(activity: Activity) {
        L.logi("当前:(${activity::class.java.simpleName}.kt:1)  - onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        L.logi("当前:(${activity::class.java.simpleName}.kt:1)  - onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        L.logi("当前:(${activity::class.java.simpleName}.kt:1)  - onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        L.logi("当前:(${activity::class.java.simpleName}.kt:1) - onActivityStopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        L.logi("当前:(${activity::class.java.simpleName}.kt:1) - onActivitySaveInstanceState")
    }

    /**
     * The leak cleanup runs while the activity's window and decor view can still be read.
     */
    override fun onActivityDestroyed(activity: Activity) {
        //防止输入法内存泄漏
        fixSoftInputLeaks(activity)
        AppManager.getAppManager().finishActivity(activity)

        // A null topActivity after the removal means no tracked activity is left; only then is the
        // close time formatted.
        if (AppManager.getAppManager().topActivity == null) {

            val map = hashMapOf<String, String>()
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
            map["closeTime"] = time
        }
        L.logi("(${activity::class.java.simpleName}.kt:1)  - onActivityDestroyed")
    }


    /**
     * 防止输入法内存泄漏了
     */
    private fun fixSoftInputLeaks(activity: Activity?) {
        if (activity == null) {
            return
        }
        val imm = activity.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val leakViews = arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")
        for (leakView in leakViews) {
            var leakViewObj: Field? = null
            try {
                // A field that does not exist on this platform version throws
                // NoSuchFieldException; the empty catch skips it and moves to the next name.
                leakViewObj = InputMethodManager::class.java.getDeclaredField(leakView)
                if (!leakViewObj.isAccessible) {
                    leakViewObj.isAccessible = true
                }
                val obj: Any = leakViewObj[imm]
                // A null field value or a non-View object is skipped.
                if (obj !is View) {
                    continue
                }
                if (obj.rootView === activity.window.decorView.rootView) {
                    leakViewObj[imm] = null
                }
            } catch (ignore: Throwable) {
            }
        }
    }

}
