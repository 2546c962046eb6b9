/*
 * ARouter service contract for the browser component. LibInitAdapter looks it up by path and calls
 * initBrowse with the Application.
 */
package com.talvania.common.cpt.provider

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider
import com.talvania.basic.base.BaseActivity

/**
 * H5 浏览器组件
 */
interface BrowseServiceProvider : IProvider {
    fun <T : Application> getX5WebViewCrashInfo(context: T): String

    fun clearCache(activity: BaseActivity)

    fun <T : Application> initBrowse(context: T)
}
