/*
 * Handles a logout result passed in as a nullable Boolean, implemented as a function type so it
 * can be given directly as a callback. On true, it clears the stored user info, the browse cache
 * and local messages through providers found by ARouter path, then sends the user to the phone
 * login page. On false or null, it shows a failure toast.
 */
package com.talvania.main.mine.ui.activity

import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.cpt.provider.BasicProvider
import com.talvania.common.cpt.provider.BrowseServiceProvider
import com.talvania.common.helper.UserInfoHelper
import com.talvania.commonui.util.logoutToPhoneLoginPage

class SettingActivityLogOutSuccessHandler(private val activity: SettingActivity) : (Boolean?) -> Unit {
    override fun invoke(isLogout: Boolean?) {
        // A null result is handled like false, so only an explicit true starts the cleanup.
        if(isLogout == true){
            // Exceptions during cleanup are caught and printed, so the move to the login page
            // below still happens.
            try {
                UserInfoHelper.clearUserInfo()
                val browseProvider = ARouter.getInstance().build("/browse_provider/cpt_browse_provider_service_path")
                    .navigation()
                // The browse provider is cast only when its route resolves to a non-null object.
                // The basic provider uses a safe cast, so a missing provider or one of another
                // type is skipped.
                if(browseProvider != null){
                    (browseProvider as BrowseServiceProvider).clearCache(activity)
                }
                (ARouter.getInstance().build("/provider_basic/basic_provider_impl").navigation() as? BasicProvider)?.onCleanLocalMsg()
            }catch (exception : Exception){
                exception.printStackTrace()
            }
            logoutToPhoneLoginPage(activity)
        }else{
            Toast.makeText(activity, "退出失败，稍后重试", Toast.LENGTH_SHORT).show()
        }
    }
}
