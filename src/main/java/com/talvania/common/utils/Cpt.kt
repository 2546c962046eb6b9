/*
 * Wraps ARouter navigation as String extensions on a route path. The path is built into a
 * Postcard, optionally configured by the caller's lambda, then navigated with a
 * CustomNavigateCallback when none is passed, so every route outcome is logged.
 */
package com.talvania.common.utils

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 根据注解路径获取实例
 */
inline fun <reified T> String.getInstance(): T {
    // If navigation returns null or an object of another type, the cast throws.
    return ARouter.getInstance().build(this).navigation() as T
}

fun String.navigation(
    context: Activity,
    requestCode: Int,
    callbackCustom: CustomNavigateCallback? = null,
    options: Postcard.() -> Unit
) {
    ARouter.getInstance().build(this).apply {
        options(this)
    }.navigation(context, requestCode, callbackCustom ?: CustomNavigateCallback())
}

fun String.navigation(
    context: Context,
    callbackCustom: CustomNavigateCallback? = null,
    options: Postcard.() -> Unit
) {
    ARouter.getInstance().build(this).apply {
        options(this)
    }.navigation(context, callbackCustom ?: CustomNavigateCallback())
}


fun String.navigation(
    context: Context,
    callbackCustom: CustomNavigateCallback? = null
) {
    ARouter.getInstance().build(this).navigation(context, callbackCustom ?: CustomNavigateCallback())
}
