/*
 * Two navigation helpers built on ARouter routes. One opens the home screen with a flag for its
 * welcome dialog and a custom enter and exit animation. The other opens the login page with a
 * boolean extra. Both run their closing step in the callback's onArrival, so no page closes before
 * the target route has been reached.
 */
package com.talvania.commonui.util

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.core.AppManager
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.commonui.R

/**
 * 打开首页
 * @param isFinish 打开后关闭当前页
 * @param isShowDialog 首页是否展示欢迎弹窗
 */
fun startIndexPage(activity: Activity, isFinish: Boolean, isShowDialog: Boolean) {
    ARouter.getInstance()
        .build("/mainapp_home/cpt_mainapp_activity_index_path")
        .withBoolean("EXTRA_NEED_SHOW_DIALOG", isShowDialog)
        .withOptionsCompat(
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.activity_main_to_index_enter_anim,
                R.anim.activity_main_to_index_exit_anim
            )
        )
        .navigation(activity, object : CustomNavigateCallback() {
            override fun onArrival(postcard: Postcard?) {
                // When isFinish is false, the calling page stays on the back stack beneath the
                // home page.
                if (isFinish) activity.finish()
            }
        })
}

/**
 * 退出到手机号登录页：打开登录页并关闭其它页面
 */
fun logoutToPhoneLoginPage(activity: Activity) {
    ARouter.getInstance()
        .build("/app/cpt_app_activity_login_path")
        .withBoolean("EXTRA_BOOLEAN", true)
        .navigation(activity, object : CustomNavigateCallback() {
            override fun onArrival(postcard: Postcard?) {
                // appExit(false) runs only after the login page has been reached.
                AppManager.getAppManager().appExit(false)
            }
        })
}
