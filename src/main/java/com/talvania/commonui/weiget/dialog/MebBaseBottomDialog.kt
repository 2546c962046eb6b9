/*
 * Builds a full-width, full-height dialog anchored to the bottom of the window, with the content
 * view supplied by a subclass. The view is obtained during construction. Inside onCreate, window
 * setup, setContentView and the subclass init hook then run in that order, so subclasses can look
 * up child views from init.
 */
package com.talvania.commonui.weiget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.talvania.commonui.R
import org.jetbrains.anko.matchParent

/**
 * 底部弹窗基类
 * @param context Context
 */
abstract class MebBaseBottomDialog(context: Context, themeResId: Int = R.style.library_bottom_slide_dialog) : Dialog(context, themeResId) {

    var mContext: Context
    var root: View
    init {
        mContext = context
        // Called from the constructor, so subclass properties with initializers are not yet set
        // here; mContext is assigned first so implementations can already use it.
        root = getLayoutView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window flags, gravity and size are applied before the content is attached.
        initWindow()
        setContentView(root)
        // Runs after setContentView, so findViewById calls in subclasses resolve against root.
        init()
    }

    private fun initWindow() {
        window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //clear FLAG_TRANSLUCENT_STATUS flag
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // On API 21 and above, lets the window draw the system bar backgrounds and makes
                // the navigation bar translucent.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
            window.setGravity(Gravity.BOTTOM)
            window.decorView.setPadding(0, 0, 0, 0)
            try {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Both dimensions are match parent, so the window covers the screen and the inflated
        // layout decides where the visible part sits.
        setAttributes(matchParent, matchParent)
    }

    private fun setAttributes(width: Int, height: Int) {
        val window = window
        if (window != null) {
            val attributes = window.attributes
            attributes.width = width
            attributes.height = height
            window.attributes = attributes
        }
    }

    protected abstract fun getLayoutView(): View
    protected abstract fun init()
}
