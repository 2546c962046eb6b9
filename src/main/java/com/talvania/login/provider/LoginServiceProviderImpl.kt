package com.talvania.login.provider

import android.content.Context

import com.talvania.common.cpt.provider.LoginServiceProvider

@Deprecated("")
class LoginServiceProviderImpl : LoginServiceProvider {

    lateinit var mContext: Context

    override fun init(context: Context) {
        mContext = context
    }
}
