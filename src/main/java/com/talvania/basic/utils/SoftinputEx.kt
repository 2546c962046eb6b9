/*
 * Detects and drives the soft keyboard. setVisibilityEventListener watches global layouts of the
 * activity's content root, reports only open/closed changes and unregisters itself on ON_DESTROY.
 * isSoftVisible runs the same measurement once, and showSoft and hideSoft ask InputMethodManager
 * on behalf of one view.
 */
package com.talvania.basic.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.jetbrains.anko.dip

/**
 * 设置键盘可见变化监听
 */
fun FragmentActivity.setVisibilityEventListener(listener: KeyboardVisibilityEventListener) {
    val contentView = findViewById<ViewGroup>(android.R.id.content)

    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        private var wasOpen = false

        private val rect = Rect()

        // Open means the visible window frame is more than 100dp shorter than the root view, e.g.
        // root 2000px and visible 1200px give a heightDiff of 800px.
        private val visibleThreshold = dip(100)

        override fun onGlobalLayout() {
            // The return below is a non-local return from onGlobalLayout, because also is inline.
            contentView.getChildAt(0).also { activityRoot ->
                activityRoot.getWindowVisibleDisplayFrame(rect)
                val heightDiff = activityRoot.rootView.height - rect.height()
                val isOpen = heightDiff > visibleThreshold
                // wasOpen starts false, so a keyboard that is closed at registration fires no
                // callback; only flips are reported.
                if (wasOpen == isOpen) return
                wasOpen = isOpen
                listener.onVisibilityChanged(isOpen, heightDiff)
            }
        }
    }

    contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

    lifecycle.addObserver(object: LifecycleObserver{

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            L.logd("Activity destroy  移除监听")
            // Without this removal the listener stays registered on the observer after the
            // activity is destroyed.
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    })
}

/**
 * 显示键盘
 */
fun View.showSoft(delay: Long = 0) {
    // If the view cannot take focus, the keyboard is not requested at all, even when a delay is
    // given.
    if (!requestFocus()) {
        L.logi("showSoftInput() can not get focus")
        return
    }
    if (delay > 0) {
        // The delayed request runs on the view's message queue after delay milliseconds.
        postDelayed(
                {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(this, InputMethodManager.SHOW_FORCED)
                },
                delay
        )
    } else {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }
}

/**
 * 隐藏键盘
 */
fun View.hideSoft() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * 键盘是否显示
 */
fun Activity.isSoftVisible():Boolean{
    val rect = Rect()
    val contentView = findViewById<ViewGroup>(
            android.R.id.content)
    val visibleThreshold = dip(100)
    // The return inside also is what returns the result from isSoftVisible.
    contentView.getChildAt(0).also { activityRoot ->
        activityRoot.getWindowVisibleDisplayFrame(rect)
        val heightDiff = activityRoot.rootView.height - rect.height()
        return heightDiff > visibleThreshold
    }
}
