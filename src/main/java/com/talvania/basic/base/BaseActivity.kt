/*
 * Base activity that builds its screen from the subclass's getLayoutView, applies status-bar
 * immersion, and then runs init followed by loadData. It closes the activity if either of those
 * throws. Lifecycle callbacks are forwarded to a BasicProvider looked up through ARouter. On API
 * 26 only, for translucent or floating windows, reflection resets the stored screen orientation to
 * unspecified before super.onCreate. While the translucent-conversion flag is set on API 26 or 27,
 * orientation requests are held back and applied in onConfigurationChanged. Activity results are
 * passed to the currently registered ShareResultHandleDelegate.
 */
package com.talvania.basic.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.cpt.provider.BasicProvider
import com.talvania.basic.utils.L
import com.talvania.basic.utils.StatusBarUtil

abstract class BaseActivity : AppCompatActivity(), IView {

    /**
     * When true on API 26/27, orientation requests are deferred; onConfigurationChanged clears it
     * and applies the deferred value.
     */
    private var mConvertToTranslucentCauseOrientationChanged = false
    lateinit var mContext: Context
    /**
     * Main-looper handler for subclasses; onDestroy removes everything posted to it, so nothing
     * queued runs after the activity is destroyed.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var mContentView: View
    /**
     * Reading this before onCreate has assigned mContentView throws, because the lateinit is still
     * uninitialized.
     */
    val contentView: View
        get() {
            return mContentView
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the reset orientation is already in place when the
        // base onCreate executes.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation()
            }
        }
        super.onCreate(savedInstanceState)
        if (isUseDefaultImmersion()) {
            StatusBarUtil.immersive(this)
            StatusBarUtil.darkMode(this)
        }
        mContext = this
        // The decor's content frame is passed as the parent, and the view is set before init so
        // that subclasses can look up views in init.
        mContentView = getLayoutView(layoutInflater, findViewById(android.R.id.content), savedInstanceState)
        setContentView(mContentView)
        (ARouter.getInstance().build("/provider_basic/basic_provider_impl").navigation() as? BasicProvider)?.onCreate(this, savedInstanceState)
        // Any Exception from init or loadData is logged and finishes the activity instead of
        // propagating; if init throws, loadData never runs.
        try {
            init(savedInstanceState)
            loadData()
        } catch (e: Exception) {
            L.loge(e.message)
            finish()
        }
    }

    /**
     * Reads the platform's internal Window styleable by reflection, obtains the theme's styled
     * attributes, and passes them to ActivityInfo.isTranslucentOrFloating. Any reflection failure
     * is printed and yields false, so fixOrientation is skipped.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableRes = Class.forName("com.android.internal.R\$styleable").getField("Window").get(null)
            val ta = obtainStyledAttributes(styleableRes as IntArray)
            val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            ta.recycle()
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED into Activity's private mActivityInfo; returns true on
     * success and false when reflection fails.
     */
    private fun fixOrientation(): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field.get(this) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        L.logd("BaseActivity.onActivityResult: requestCode = $requestCode, resultCode = $resultCode")
        // Nothing happens when no delegate was set or when it has been garbage-collected; the
        // delegate's Boolean result is ignored.
        ShareResultHandleDelegate.getShareResultHandleDelegate()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun isUseDefaultImmersion(): Boolean {
        return true
    }


    /**
     * Deferral happens only when the flag is set and the API level is 26 or 27; otherwise the
     * request goes straight to the framework.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (mConvertToTranslucentCauseOrientationChanged && (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)) {
            L.logi("setRequestedOrientation when activity is translucent")
            mPendingRequestedOrientation = requestedOrientation
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * Sentinel meaning that no orientation request is pending.
     */
    private val NO_REQUESTED_ORIENTATION_SET = -100
    private var mPendingRequestedOrientation = NO_REQUESTED_ORIENTATION_SET

    /**
     * Clears the flag first so that later requests pass straight through, then converts the window
     * back from translucent. The pending value is applied through super to avoid deferring it
     * again, and the field is reset to the sentinel.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (mConvertToTranslucentCauseOrientationChanged) {
            mConvertToTranslucentCauseOrientationChanged = false
            convertActivityFromTranslucent(this)
            if (mPendingRequestedOrientation != NO_REQUESTED_ORIENTATION_SET) {
                super.setRequestedOrientation(mPendingRequestedOrientation)
                mPendingRequestedOrientation = NO_REQUESTED_ORIENTATION_SET
            }
        }
    }

    /**
     * Calls Activity's hidden convertFromTranslucent method; any Throwable is swallowed, which
     * leaves the window unchanged.
     */
    private fun convertActivityFromTranslucent(activity: Activity) {
        try {
            val method = Activity::class.java.getDeclaredMethod("convertFromTranslucent")
            method.isAccessible = true
            method.invoke(activity)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Removes every attached fragment in a single transaction; commitAllowingStateLoss lets the
     * commit go through even after state has been saved.
     */
    private fun clearAllCacheFragment() {
        val fm = supportFragmentManager
        val fragmentList = fm.fragments
        if (fragmentList.isNotEmpty()) {
            val transaction = fm.beginTransaction()
            for (fragment in fragmentList) {
                transaction.remove(fragment)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on mHandler.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        (ARouter.getInstance().build("/provider_basic/basic_provider_impl").navigation() as? BasicProvider)?.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        (ARouter.getInstance().build("/provider_basic/basic_provider_impl").navigation() as? BasicProvider)?.onStart(this)
    }

    override fun onStop() {
        super.onStop()
        (ARouter.getInstance().build("/provider_basic/basic_provider_impl").navigation() as? BasicProvider)?.onStop(this)

    }
}
