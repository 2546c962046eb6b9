/*
 * Runs a carrier one-key login through the ShanYan SDK and falls back to the full login screen
 * through ARouter whenever that path fails. init reads the intent extras and calls initListener,
 * which installs the auth-page UI from getUiConfig and then opens that page. The open listener and
 * the login listener route each result code. A returned token goes to LoginViewModel.oneKeyLogin,
 * and the observed result decides between the home index page, finishing, or the fallback screen.
 * isFromBaseLogin is read on almost every exit path and is forwarded to the fallback screen.
 */
package com.talvania.app

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.google.gson.reflect.TypeToken
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.L
import com.talvania.basic.utils.MyToast
import com.talvania.common.bean.user.LoginBizBean
import com.talvania.common.contans.H5UrlManager
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.commonui.loading.MebLoading
import org.jetbrains.anko.dip

class OneKeyLoginActivity : BaseActivity() {

    private var action: Int = 0

    /**
     * When true, exits lead on to the home index page or the full login screen; when false, most
     * exits just finish this activity.
     */
    internal var isFromBaseLogin: Boolean = false

    private var mebLoading: MebLoading? = null

    internal val phoneLoginViewModel: LoginViewModel by viewModels()

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The SDK draws its own auth page, so this activity only needs an empty container.
        return FrameLayout(mContext)
    }

    override fun init(savedInstanceState: Bundle?) {

        mebLoading = MebLoading(mContext)

        action = intent.getIntExtra("EXTRA_ACTION", 0)
        // Defaults to false when the caller supplies no extra.
        isFromBaseLogin = intent.getBooleanExtra("EXTRA_BOOLEAN", false)

        initListener()

    }

    override fun loadData() {
    }

    private fun checkPermission(): Boolean {
        return PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * If READ_PHONE_STATE is already granted, the one-key flow starts at once. Otherwise the PHONE
     * group is requested; a grant starts the flow, and a denial shows a toast and falls back to
     * the full login screen.
     */
    private fun applyPermission() {
        if (checkPermission()) {
            initListener()
        } else {
            PermissionUtils.permission("PHONE")
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            initListener()
                        }

                        override fun onDenied() {
                            MyToast.showToast("授权失败")
                            openLogin()
                        }
                    }).request()
        }
    }


    /**
     * finish() runs straight after navigation is issued, not in a callback, so this activity
     * leaves regardless of whether the route arrives.
     */
    internal fun openLogin() {
        L.logd("openLogin: open login fullscreen.")

        ARouter.getInstance().build("/app/cpt_app_activity_login_path")
                .withBoolean("EXTRA_BOOLEAN", isFromBaseLogin)
                .navigation(mContext, CustomNavigateCallback())

        finish()
    }

    /**
     * finish() runs only in onArrival, so this activity stays open until the home page has
     * actually been reached.
     */
    internal fun openNextPage() {
        ARouter.getInstance().build("/mainapp_home/cpt_mainapp_activity_index_path")
                .withBoolean("EXTRA_NEED_SHOW_DIALOG", false)
                .navigation(this, object : CustomNavigateCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
    }

    /**
     * 设置一键登录事件回调
     */
    private fun initListener() {
        // The theme config is set before openLoginAuth so that the auth page opens with this
        // custom layout and these views.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getUiConfig(applicationContext))

        //设置授权页面事件结果监听
        OneKeyLoginManager.getInstance().openLoginAuth(true, OpenLoginAuthListener { code, result ->
            L.logd("getOpenLoginAuthStatus: code = $code, result = $result")
            // Only code 1000 records a screen-view event; any other code abandons one-key login
            // for the full login screen.
            if (code == 1000) {
                MebSensorsDataHelper.app_view_screen("一键登录")
            } else {
                openLogin()
            }
        }, OneKeyLoginListener { code, result ->
            L.logd("getOneKeyLoginStatus: code = $code, result = $result")
            // The click event is recorded for every result, before the code is checked.
            MebSensorsDataHelper.clickRecommand("一键登录", "", "本机号码一键登录")

            if (code == 1000) {
                // The result string is parsed as a JSON object into a map. A missing "token" key
                // falls back to full login and returns from the listener lambda.
                val map = GsonUtils.fromJson<Map<String, Any>>(result, object : TypeToken<Map<String, Any>>() {

                }.type)
                val token: Any = map.get("token") ?: run {
                    openLogin()
                    return@OneKeyLoginListener
                }
                L.logd("getOneKeyLoginStatus: token = $token")
                // The token is cast to String and the request is observed with this activity as
                // lifecycle owner.
                phoneLoginViewModel.oneKeyLogin(token as String, "x2C3XGlU", "")
                        .observe(this, RequestCallbackWrapper<LoginBizBean> {
                            // Any request error falls back to the full login screen.
                            onErr { _, _ ->
                                openLogin()
                                false
                            }

                            onSuccess {
                                if (isFromBaseLogin) {
                                    openNextPage()
                                } else {
                                    finish()
                                }
                                MyToast.showTestToast("登录成功")
                            }
                        })
            } else if (code == 1011) {
                // For code 1011, a caller from the base login flow is sent to the full login
                // screen, and any other caller just closes.
                if (isFromBaseLogin) {
                    openLogin()
                } else {
                    finish()
                }
            } else {
                openLogin()
            }
        })
    }

    /**
     * 一键登录授权页界面配置
     */
    private fun getUiConfig(context: Context): ShanYanUIConfig {
        val otherLoginView = TextView(context)
        otherLoginView.text = "其他方式登录"
        otherLoginView.setTextColor(Color.parseColor("#000000"))
        otherLoginView.textSize = 18f
        val otherParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout
                .LayoutParams.WRAP_CONTENT)
        // dip() converts 380 dp to pixels for the current screen density.
        otherParams.setMargins(0, dip(380), 0, 0)
        otherParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherLoginView.layoutParams = otherParams


        val closeView = ImageView(context)
        closeView.setImageResource(R.mipmap.icon_login_close)
        closeView.setPadding(dip(10), dip(10), dip(10), dip(10))
        val closeParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout
                .LayoutParams.WRAP_CONTENT)
        // The top margin of -40 is in raw pixels, not passed through dip() like the other values,
        // so it shifts the icon upward by a density-dependent amount.
        closeParams.setMargins(0, -40, dip(16), 0)
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        closeView.layoutParams = closeParams


        val builder = ShanYanUIConfig.Builder()

        //导航栏
        builder.setNavColor(Color.parseColor("#00ffffff"))
                .setNavText("")
                .setNavTextColor(Color.parseColor("#00ffffff"))
                .setNavReturnImgHidden(true)

        //logo
        builder.setLogoImgPath(getDrawable(R.mipmap.ic_launcher))
               .setLogoWidth(70)
               .setLogoHeight(70)
               .setLogoOffsetY(26)
               .setLogoHidden(false)

        //手机号
        builder.setNumberColor(Color.parseColor("#333333"))
               .setNumFieldOffsetY(215)

        //登录按钮
        builder.setLogBtnText("本机号码一键登录")
               .setLogBtnTextColor(Color.parseColor("#ffffff"))
               .setLogBtnImgPath(getDrawable(R.drawable.radius_50dp_solid_ffea2839))
               .setLogBtnOffsetY(252)

        //协议
        builder.setAppPrivacyOne("用户服务协议", H5UrlManager.getStatement("1"))
                .setAppPrivacyTwo("隐私保护政策", H5UrlManager.getPrivacy("1"))
        // The agreement checkbox starts unchecked.
        builder.setPrivacyState(false)
        builder.setPrivacyCustomToastText("请先勾选用户协议与隐私保护政策")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#5D5BDA"))


        //设置slogan
        builder.setSloganTextColor(Color.parseColor("#000000"))
                .setSloganOffsetY(312)


        //添加自定义控件
        return builder.addCustomView(otherLoginView, true, false, ShanYanCustomInterface { context, view ->
            openLogin()
            // Tapping the "other login" text opens the full login screen, which already finishes
            // this activity, and then records a skip event.
            MebSensorsDataHelper.clickRecommand("一键登录页", "", "跳过")

        }).addCustomView(closeView, true, false, ShanYanCustomInterface { context, view ->
            MebSensorsDataHelper.clickRecommand("一键登录页", "", "跳过")
            // The close icon records the same skip event. It then goes to the home page for
            // base-login callers, and otherwise just finishes without logging in.
            if (isFromBaseLogin) {
                openNextPage()
            } else {
                finish()
            }
        }).build()
    }
}
