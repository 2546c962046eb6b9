/*
 * ARouter provider that answers the server base URL and build flavor from the application's string
 * resources, using the Context handed to init.
 */
package com.talvania.app.provider

import android.content.Context
import com.talvania.app.R
import com.talvania.common.cpt.provider.GlobalInfoProvider

/**
 * 全局信息：服务端根地址与渠道来自应用设置（res/values/settings.xml）
 */
class GlobalInfoProviderImpl : GlobalInfoProvider {

    /**
     * Set only by init; a getter called before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    override fun init(context: Context) {
        mContext = context
    }

    override fun getBaseURL(): String = mContext.getString(R.string.base_url)

    override fun getAppFlavor(): String = mContext.getString(R.string.app_flavor)
}
