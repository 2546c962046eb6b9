/*
 * Responds to an unauthorized signal by clearing stored user info and sending the current top
 * activity to the phone login page; init does nothing.
 */
package com.talvania.main.provider

import android.content.Context
import com.talvania.basic.core.AppManager
import com.talvania.basic.net.IUnauthorizedProvider
import com.talvania.common.helper.UserInfoHelper
import com.talvania.commonui.util.logoutToPhoneLoginPage

 class UnAuthorizedProviderImpl : IUnauthorizedProvider {
    override fun init(context: Context?) {

    }

    override fun showDialog() {
        val activity = AppManager.getAppManager().topActivity
        // With no top activity, or a destroyed one, nothing happens at all, not even clearing user
        // info.
        if (activity != null && !activity.isDestroyed) {
            UserInfoHelper.clearUserInfo()
            logoutToPhoneLoginPage(activity)
        }
    }
}
