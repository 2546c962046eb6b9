/*
 * Builds the settings screen from a data-bound layout and wires each row's throttled click to an
 * action. Most rows route to other screens by ARouter path, one clears the cache after a
 * confirmation dialog, one opens the app's store page, and logout is handed to
 * SettingActivityLogOutClick. The cache size comes from SettingViewModel as LiveData and is
 * written both to the cache row and to mCacheSize, which the confirmation dialog reads.
 * getLayoutView must run before init, because init uses the binding it creates.
 */
package com.talvania.main.mine.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.utils.L
import com.talvania.basic.utils.MyToast
import com.talvania.basic.utils.StatusBarUtil
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.helper.UserInfoHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.commonui.util.LoginFilter
import com.talvania.commonui.weiget.dialog.CoolDialog
import com.talvania.main.R
import com.talvania.main.databinding.HomeFragmentSettingViewBinding
import com.talvania.main.mine.viewmodel.LogOutViewModel
import com.talvania.main.mine.viewmodel.SettingViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SettingActivity : BaseActivity() {
    override fun loadData() {
    }

    private lateinit var mDataBinding: HomeFragmentSettingViewBinding
    /**
     * Supplies the cache size and the clear-cache result as LiveData, which this activity
     * observes.
     */
    val mSettingVm by viewModels<SettingViewModel>()
    val mLogOutViewModel by viewModels<LogOutViewModel>()
    /**
     * Holds the last cache size text for the confirmation dialog, and stays "0kb" until the first
     * getCacheSize value arrives.
     */
    var mCacheSize: String = "0kb"
    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container and keeps the binding that init uses to wire
        // every row.
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.home_fragment_setting_view,
            container,
            false
        )
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this)
        // Fetched at start so the cache row and the dialog show the real size rather than the
        // "0kb" default.
        getCacheSize()

        /**
         * 个人信息
         */
        mDataBinding.mvInfo.throttleClicks {
            // The personal info screen is opened only from inside the LoginFilter lambda.
            LoginFilter.loginFilter {
                ARouter.getInstance().build("/mine/setting/cpt_personalinfo_activity")
                    .navigation(mContext, CustomNavigateCallback())
            }
        }

        /**
         * 清除缓存
         */
        mDataBinding.mvCache.throttleClicks {
            // The message is built at click time, so it shows whatever mCacheSize held when the
            // row was tapped.
            CoolDialog.Builder(mContext)
                .setMessage(
                    "当前缓存: $mCacheSize, 确认要删除缓存？"
                )
                .setPositiveButton("确定") { v, i ->
                    mSettingVm.clearCache().observe(
                        this@SettingActivity
                        , {
                            if (it) {
                                MyToast.showToast("清除成功")
                                // After a successful clear, the size is fetched again so the row
                                // and mCacheSize show the new value.
                                getCacheSize()
                            } else {
                                MyToast.showToast("清除失败")
                            }
                        }
                    )
                    SensorsDataAutoTrackHelper.trackDialog(v, i)
                }
                .setNegativeButton("再看看", SettingNotNowClickListener)
                .show()
        }

        /**
         * 注销账号
         */
        mDataBinding.mvLogOff.throttleClicks {
            // With no logged-in user, a toast is shown and return@throttleClicks leaves only this
            // click lambda, so no navigation happens.
            if (UserInfoHelper.isLoginAndUserNotNull() == false) {
                MyToast.showToast("您还未登录")
                return@throttleClicks
            }
            ARouter.getInstance().build("/mainapp_home/cpt_mainapp_activity_logoff_path")
                .navigation(this, CustomNavigateCallback())
        }

        /**
         * 用户协议
         */
        mDataBinding.mvPrivacy.throttleClicks {
            ARouter.getInstance().build("/app/cpt_activity_agreement")
                .navigation(mContext, CustomNavigateCallback())
        }

        /**
         * 隐私政策
         */
        mDataBinding.mvPersonal.throttleClicks {
            ARouter.getInstance().build("/app/cpt_activity_privacy").navigation(mContext, CustomNavigateCallback())
        }

        /**
         * 退出登录
         */
        val logoutClick = SettingActivityLogOutClick(this)
        // One SettingActivityLogOutClick instance, built with this activity, is reused for every
        // logout click and is passed the clicked view.
        mDataBinding.mvLogout.throttleClicks { logoutClick(it) }

        // 去评价
        mDataBinding.mvRate.throttleClicks {
            try {
                // If no installed app handles a market URI, startActivity throws; the catch below
                // shows a toast instead of crashing.
                val uri = Uri.parse("market://details?id=$packageName")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(goToMarket)
            } catch (e: Exception) {
                MyToast.showToast("您的手机没有安装Android应用市场")
                e.printStackTrace()
            }
        }

        // Shows the version name with a "V" prefix, so a version name of 1.2.0 displays as
        // "V1.2.0".
        mDataBinding.mvVersion.setContent("V" + AppUtils.getAppVersionName())

    }

    private fun checkFileRWPermission() {
        mHandler.postDelayed({
            val coarse = PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
            if (!coarse) {
                PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        L.logd("checkFileRWPermission.onGranted: ...")
                    }

                    override fun onDenied() {
                        L.logd("checkFileRWPermission.onDenied: ...")
                    }
                }).request()
            }
        }, 1000)
    }

    /**
     * Observes the LiveData returned by getCacheSize, tied to this activity's lifecycle, and
     * copies every emitted value into both the cache row and mCacheSize. It is called from init
     * and again after each successful clear.
     */
    fun getCacheSize() {
        mSettingVm.getCacheSize().observe(this) {
            mDataBinding.mvCache.setContent(it)
            mCacheSize = it
        }
    }
}
