/*
 * Sets up the logout request callback so that a successful result goes to a success handler built
 * for the owning activity.
 */
package com.talvania.main.mine.ui.activity

import com.talvania.basic.net.callback.RequestCallback

class SettingLogOutCallback(val listener: SettingLogOutConfirmListener) :
    (RequestCallback<Boolean>) -> Unit {
    override fun invoke(p1: RequestCallback<Boolean>) {
        p1.onSuccess(SettingActivityLogOutSuccessHandler(listener.logOutClick.activity))
    }
}
