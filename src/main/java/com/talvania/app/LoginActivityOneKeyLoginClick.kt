/*
 * Click handler that opens the one-key login screen through an ARouter path. It uses AppManager's
 * current top activity as the navigation context and passes a true boolean extra and an action of
 * 0.
 */
package com.talvania.app

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.core.AppManager
import com.talvania.common.utils.CustomNavigateCallback

object LoginActivityOneKeyLoginClick : Function1<View, Unit> {
    override fun invoke(view: View) {
        val activity: Activity = AppManager.getAppManager().topActivity
        ARouter.getInstance()
            .build("/app/cpt_login_activity_one_key_login_path")
            .withBoolean("EXTRA_BOOLEAN", true)
            .withInt("EXTRA_ACTION", 0)
            .navigation(activity, CustomNavigateCallback())
    }
}
