/*
 * Extension functions that open the browser page through ARouter with the url as EXTRA_URL; the
 * View variant delegates to its context.
 */
package com.talvania.commonui.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.common.utils.CustomNavigateCallback

/**
 * 跳转H5浏览器页，不带返回值
 * @param url H5链接
 */
fun Context.gotoBrowse(url: String) {
    val post = ARouter.getInstance().build("/browse_activity/cpt_app_activity_browse_path")
    post.withString("EXTRA_URL", url)
    post.navigation(this, CustomNavigateCallback())

}

fun Activity.gotoBrowse(url: String, requestCode: Int? = null) {
    // With a request code the page opens from this Activity for a result; with null it falls back
    // to the application context.
    requestCode?.let {
        val post = ARouter.getInstance().build("/browse_activity/cpt_app_activity_browse_path")
        post.withString("EXTRA_URL", url)
        post.navigation(this, it, CustomNavigateCallback())
    } ?: applicationContext.gotoBrowse(url)
}

fun View.gotoBrowse(url: String) {
    this.context.gotoBrowse(url)
}
