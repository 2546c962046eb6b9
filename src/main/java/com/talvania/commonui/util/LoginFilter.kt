/*
 * Gates actions behind login. loginFilter checks UserInfoHelper: with no logged-in user it routes
 * to one of two login pages from the top activity, passing action as EXTRA_ACTION. Otherwise it
 * runs block at once. loginFilterContinueNextStep skips the check entirely.
 */
package com.talvania.commonui.util

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.core.AppManager
import com.talvania.basic.utils.L
import com.talvania.common.helper.UserInfoHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.common.utils.isMobileDataEnable
import com.talvania.commonui.R

/**
 * 登录过滤器：未登录时跳转到登录页面，已登录时直接执行后续逻辑
 */
object LoginFilter {
    /**
     * 登录过滤
     * @param block 已登录时直接执行的后续逻辑，未登录时不执行
     * @param fragmentManager 当前未使用
     * @param action 传给登录页面的EXTRA_ACTION，为空时传0
     */
    fun loginFilter(fragmentManager: FragmentManager? = null, action: Int? = null, block: () -> Unit) {
        // When not logged in, block is not stored, so this call never runs it after a later login.
        if (!UserInfoHelper.isLoginAndUserNotNull()) {
            //移动网络时跳转一键登录页面
            if (isMobileDataEnable()) {
                L.logd("openLoginPage: open one key login page.")
                ARouter.getInstance()
                    .build("/app/cpt_login_activity_one_key_login_path")
                    .withBoolean("EXTRA_BOOLEAN", false)
                    .withInt("EXTRA_ACTION", action ?: 0)
                    .navigation(AppManager.getAppManager().topActivity, CustomNavigateCallback())
            } else {
                L.logd("openLoginPage: open normal login.")
                ARouter.getInstance()
                    .build("/app/cpt_app_activity_login_path")
                    .withBoolean("EXTRA_BOOLEAN", false)
                    .withInt("EXTRA_ACTION", action ?: 0)
                    .withOptionsCompat(
                        ActivityOptionsCompat.makeCustomAnimation(
                            AppManager.getAppManager().topActivity,
                            R.anim.activity_main_to_index_enter_anim,
                            R.anim.activity_main_to_index_exit_anim
                        )
                    )
                    .navigation(AppManager.getAppManager().topActivity, CustomNavigateCallback())
            }
        } else {
            //不需要登录的直接走下一步
            block()
        }
    }

    /**
     * 登录过滤
     * @param block 继续执行的后续逻辑，是否登录过都会执行
     * @param fragmentManager 当前未使用
     */
    fun loginFilterContinueNextStep(fragmentManager: FragmentManager? = null, block: () -> Unit) {
        // Login state isn't checked here.
        block()
    }
}
