/*
 * Handles the login request result. A null body shows a failure toast. Otherwise, if the screen
 * was launched with the base-login flag it opens the index page, and if not it finishes.
 */
package com.talvania.app

import com.talvania.basic.net.callback.RequestCallback
import com.talvania.basic.utils.MyToast
import com.talvania.common.bean.user.LoginBizBean
import com.talvania.commonui.util.startIndexPage

internal class LoginActivityLoginCallback(val handler: LoginActivityLoginClick) : (RequestCallback<LoginBizBean>) -> Unit {

    override fun invoke(callback: RequestCallback<LoginBizBean>) {
        callback.run {
            onSuccess {
                if (it == null) {
                    MyToast.showToast("登录失败")
                    return@onSuccess
                }
                if (handler.activity.isFromBaseLogin) {
                    MyToast.showTestToast("登录成功")
                    startIndexPage(handler.activity,true,true)
                } else {
                    MyToast.showTestToast("登录成功")
                    handler.activity.finish()
                }
            }
        }
    }
}
