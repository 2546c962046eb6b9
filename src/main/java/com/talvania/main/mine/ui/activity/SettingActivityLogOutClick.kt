/*
 * Handles a click on the logout control. A logged-in user with user info gets a confirmation
 * dialog whose confirm button starts logout. Anyone else only gets a "not logged in" toast.
 */
package com.talvania.main.mine.ui.activity

import android.view.View
import com.talvania.basic.utils.MyToast
import com.talvania.common.helper.UserInfoHelper
import com.talvania.commonui.weiget.dialog.CoolDialog

class SettingActivityLogOutClick(val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (UserInfoHelper.isLoginAndUserNotNull()) {
            // The confirm listener is given this handler so it can reach the activity's view model
            // and lifecycle.
            CoolDialog.Builder(activity.mContext)
                .setMessage("确认要退出吗？")
                .setPositiveButton("确定", SettingLogOutConfirmListener(this))
                .setNegativeButton("再看看", SettingNotNowClickListener)
                .show()
        } else {
            MyToast.showToast("您还未登录")
        }
    }
}
