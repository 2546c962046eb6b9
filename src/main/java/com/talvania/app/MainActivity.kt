/*
 * Launch screen that decides where the user goes first. On start it stores channel values in
 * baseStore and watches network state. If the agreement flag is unset, it shows a full-screen
 * agreement dialog that cannot be cancelled. Otherwise it preloads area and startup data, reads
 * device ids, and routes to the home page when a user is logged in, or to the login page if not.
 * Both routes go through ARouter with the same custom animation, and this activity finishes only
 * once the target page's arrival callback fires.
 */
package com.talvania.app

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.hume.readapk.HumeSDK
import com.talvania.app.databinding.MainDialogAgreementBinding
import com.talvania.app.viewmodel.MainViewModel
import com.talvania.basic.helper.NetWorkLiveData
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.L
import com.talvania.basic.utils.createView
import com.talvania.basic.utils.screenHeight
import com.talvania.basic.utils.screenWidth
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.visible
import com.talvania.common.bean.StartUpBean
import com.talvania.common.helper.UserInfoHelper
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.common.utils.baseStore
import com.talvania.common.utils.channelName
import com.talvania.commonui.ui.activity.ASplashActivity
import com.talvania.commonui.util.getDeviceIds
import com.talvania.commonui.weiget.dialog.area.viewmodel.GetAreaListViewModel

class MainActivity : ASplashActivity() {

    /**
     * Last connectivity value seen by the observer in init; it stays null until NetWorkLiveData
     * first emits.
     */
    private var isConnect: Boolean? = null

    override fun jumpPage() {
    }

    /**
     * 隐私协议弹窗是否已确认过，未确认时需展示
     */
    private fun isAgreementAccepted(): Boolean {
        // Defaults to false, so on a fresh install with no stored key the agreement dialog is
        // shown.
        return baseStore.decodeBool("KEY_AGREEMENT_MEB_DIALOG", false)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The "推广码" entry starts as channelName; preLoadData later overwrites it when the startup
        // response has a non-empty scode.
        baseStore.encode("推广码", channelName)
        val channelInfo = HumeSDK.getChannel(mContext)
        L.logd("HumeSDK--->getChannel:    $channelInfo")
        baseStore.encode("HUME_CHANNEL",channelInfo)
        // The channel values are written before super.init runs, so they are already in baseStore
        // while the base class initializes.
        super.init(savedInstanceState)
        val observer = Observer<Boolean> { connect ->
            L.logd("observerNetWork(MainActivity): connect: $connect")
            if (connect && isConnect == true) {
            }
            isConnect = connect
        }
        L.logd("observer:hashCode:${observer.hashCode()}")
        // Tied to this activity's lifecycle, so the observer stops receiving updates when the
        // activity is destroyed.
        NetWorkLiveData.observe(this, observer)
        // The preload and routing below run only when the agreement was accepted earlier; on first
        // launch only the dialog is shown here.
        if (!isAgreementAccepted()) {
            showAgreement()
        } else {
            //预加载省市区
            preLoadData()
            getDeviceIds(this)
            if (UserInfoHelper.isLoginAndUserNotNull()) {
                openNextPage()
            } else {
                openPhoneLoginPage()
            }
        }
        // The skip button uses the same login check as init, so tapping it reaches the same page
        // the automatic route would.
        ui.skipView.throttleClicks {
            if (UserInfoHelper.isLoginAndUserNotNull()) {
                openNextPage()
            } else {
                openPhoneLoginPage()
            }
        }
    }


    override fun loadData() {
    }

    private val mGetAreaListViewModel: GetAreaListViewModel by viewModels()
    private val mMainViewModel: MainViewModel by viewModels()

    /**
     * 预加载省市区接口数据
     */
    private fun preRequestAreaData() {
        mGetAreaListViewModel.getAreaList()
    }


    /**
     * When LOCATION is already granted, the home page opens after 200 ms. Otherwise the permission
     * request starts after 100 ms, and the home page opens 100 ms after either answer, so a denial
     * does not block entry.
     */
    private fun launch(delayMillis: Long = 150L) {
        if (PermissionUtils.isGranted("LOCATION")) {
            handler.postDelayed({
                openNextPage()
            }, 200)
        } else {
            handler.postDelayed({
                PermissionUtils.permission("LOCATION")
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            handler.postDelayed({
                                openNextPage()
                            }, 100)
                        }

                        override fun onDenied() {
                            handler.postDelayed({
                                openNextPage()
                            }, 100)
                        }
                    }).request()
            }, 100)
        }
    }

    /**
     * 开始倒计时
     * @param second 倒计时时间，单位:秒
     */
    private fun startCountDownTime(second: Int) {
        // Shows the skip button on the first tick if it is hidden.
        if (ui.skipView.visibility == View.GONE) {
            ui.skipView.visible()
        }
        ui.skipView.text = "跳过(${second}S)"
        // Re-posts itself once per second with second - 1. For example, starting at 3 shows 3S,
        // 2S, 1S and then 0S, and the tick after 0S routes by login state, about four seconds in
        // total.
        mHandler.postDelayed({
            if (second <= 0) {
                if (UserInfoHelper.isLoginAndUserNotNull()) {
                    openNextPage()
                } else {
                    openPhoneLoginPage()
                }
            } else {
                startCountDownTime(second - 1)
            }
        }, 1000)
    }

    /**
     * 预加载数据
     */
    internal fun preLoadData() {
        // The area request and the startup event request are both fired here without waiting for
        // each other.
        preRequestAreaData()
        mMainViewModel.initEvent().observe(this, RequestCallbackWrapper<StartUpBean>(listener = {
            onSuccess { response ->
                response?.let {
                    // The screen-view event is sent only when the response marks the user as not
                    // isBrushUser.
                    if (!response.isBrushUser) {
                        MebSensorsDataHelper.app_view_screen("启动页")
                    }
                    // Only a non-empty scode replaces the stored "推广码" value.
                    if (response.scode != "") {
                        baseStore.encode("推广码", response.scode)
                    }
                }
            }
        }))
    }

    /**
     * 打开首页
     */
    internal fun openNextPage() {
        // finish() is called only in onArrival, so this activity stays open if navigation never
        // reaches the home page.
        ARouter.getInstance()
            .build("/mainapp_home/cpt_mainapp_activity_index_path")
            .withOptionsCompat(
                ActivityOptionsCompat.makeCustomAnimation(
                    this,
                    R.anim.activity_main_to_index_enter_anim,
                    R.anim.activity_main_to_index_exit_anim
                )
            )
            .withBoolean("EXTRA_NEED_SHOW_DIALOG", false)
            .navigation(this, object : CustomNavigateCallback() {
                override fun onArrival(postcard: Postcard?) {
                    L.logd("openIndexActivityPage.onArrival")
                    finish()
                }
            })
    }

    /** 打开登录页*/
    internal fun openPhoneLoginPage() {
        L.logd("openLoginPage: open normal login page.2")
        ARouter.getInstance()
            .build("/app/cpt_app_activity_login_path")
            .withBoolean("EXTRA_BOOLEAN", true)
            .withOptionsCompat(
                ActivityOptionsCompat.makeCustomAnimation(
                    this,
                    R.anim.activity_main_to_index_enter_anim,
                    R.anim.activity_main_to_index_exit_anim
                )
            )
            .navigation(this, object : CustomNavigateCallback() {
                override fun onArrival(postcard: Postcard?) {
                    L.logd("openPhoneLoginPage.onArrival")
                    finish()
                }
            }
            )
    }

    private fun showAgreement() {
        // The binding is inflated with attachToRoot false, so the dialog, not the created parent
        // view, hosts its root.
        val dialogView: MainDialogAgreementBinding =
            MainDialogAgreementBinding.inflate(LayoutInflater.from(mContext), ui.createView(this) as ViewGroup, false)
        // setCancelable(false) means back presses and outside taps do not close the dialog; only
        // the accept or refuse buttons act on it.
        val dialog = AlertDialog.Builder(mContext, R.style.Meb_Dialog)
            .setView(dialogView.root)
            .setCancelable(false)
            .create()
        dialog.setOnDismissListener(MainActivityAgreementDismissListener)
        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            // Sets the window to the full screen size, centred, instead of the dialog theme's
            // default size.
            layoutParams.width = screenWidth()
            layoutParams.height = screenHeight()
            window.attributes = layoutParams
            window.setGravity(Gravity.CENTER)
        }
        dialogView.btnAgreementAccept.throttleClicks(onNext = MainActivityAgreementAcceptClick(dialog, this))
        dialogView.btnAgreementRefuse.throttleClicks(onNext = MainActivityAgreementRefuseClick(this))
        dialogView.tvAgreement.text =
            SpannableStringBuilder().apply {
                append("1、悦颜甄选整合医美行业专业全面的医美信息，为您提供有品质的医美咨询及预约服务、医美交流分享体验；\n")
                append("2、为更好地享受悦颜甄选平台提供的医美咨询及预约服务、分享交流医美项目体验，我们将会收集您的部分必要信息；\n")
                append("3、未经您的授权或同意，我们不会向第三方提供、分享您的信息；\n")
                append("4、您可以访问、更正、删除您的个人信息，我们将提供账号注销、投诉方式。您可查看完整版进行了解，您的注册及使用行为代表您对协议的确认。\n")
            }
        // LinkMovementMethod lets clickable spans in this text receive taps, and the transparent
        // highlight removes the tinted background on press.
        dialogView.tvAgreementCheck.movementMethod = LinkMovementMethod.getInstance()
        dialogView.tvAgreementCheck.highlightColor = Color.TRANSPARENT
        dialogView.tvAgreementCheck.text = SpannableStringBuilder().apply {
            append("点击阅读")
            val userAgreement: Spannable = SpannableString.valueOf("《用户服务协议》")
            // The span covers the whole bracketed title, from 0 to its length.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside it.
            userAgreement.setSpan(
                MainActivityUserAgreementSpan(this@MainActivity),
                0,
                userAgreement.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(userAgreement)
            append("和")
            val privacyPolicy: Spannable = SpannableString.valueOf("《隐私保护政策》")
            privacyPolicy.setSpan(
                MainActivityPrivacyPolicySpan(this@MainActivity),
                0,
                privacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(privacyPolicy)
            // A trailing space after the last span means a tap at the end of the line is not read
            // as a tap on the privacy link.
            append(" ")
        }
        // Checkbox changes are passed to a listener that holds the whole binding.
        dialogView.cbAgreement.setOnCheckedChangeListener(MainActivityAgreementCheckListener(dialogView))
        dialog.show()
    }


}
