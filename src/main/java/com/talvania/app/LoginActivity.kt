/*
 * Drives the login screen. It inflates the bound layout, and init wires the controls' handlers.
 * Form state (agreement tick, chosen city, whether a code may be requested) lives in fields that
 * the handlers and LoginActivityLoginCallback read. A successful SMS-code request starts a
 * self-rescheduling one-second countdown that blocks further requests until it ends. The login
 * button is handed to LoginActivityLoginClick, whose result is handled by
 * LoginActivityLoginCallback.
 */
package com.talvania.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.talvania.app.databinding.MainLoginActivityBinding
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.MyToast
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.helper.AreaInfoManager
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.commonui.util.startIndexPage
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LoginActivity : BaseActivity() {
    /**
     * Must be assigned by getLayoutView before any view access, or the lateinit property throws.
     */
    internal lateinit var mDataBind: MainLoginActivityBinding
    val mVm: LoginViewModel by viewModels()
    /**
     * LoginActivityLoginCallback reads this to choose between opening the index page and just
     * finishing after a successful login.
     */
    internal var isFromBaseLogin = false
    var isChecked = false //协议是否勾选
    var mCity: AreaEntity? = null

    /**
     * Cleared only after a code is sent successfully and restored when the countdown reaches zero;
     * while false, taps on the code button do nothing.
     */
    var isCanGetMsgCode = true
    /**
     * Built on the first city tap; a selection updates the shared AreaInfoManager city as well as
     * mCity and the label.
     */
    private val areaSelectDialog: AreaSelectDialog by lazy {
        AreaSelectDialog(mContext, this, this, false).apply {
            setCanceledOnTouchOutside(true)
            setOnCitySelectedListener(object : AreaSelectDialog.OnCitySelectedListener {
                override fun onSelected(areaEntity: AreaEntity) {
                    AreaInfoManager.currentCityEntry = areaEntity
                    mCity = areaEntity
                    mDataBind.tvChooseCity.text = mCity?.name
                }
            })
        }
    }


    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBind = DataBindingUtil.inflate(inflater, R.layout.main_login_activity, container, false)
        return mDataBind.root
    }

    override fun init(savedInstanceState: Bundle?) {
        MebSensorsDataHelper.app_view_screen("登录页")
        // A missing extra defaults to false, so a successful login then only finishes this screen.
        isFromBaseLogin = intent.getBooleanExtra("EXTRA_BOOLEAN", false)
        mDataBind.edtPhoneInput.addTextChangedListener(LoginActivityPhoneWatcher(mDataBind))
        mDataBind.tvOneKeyLogin.throttleClicks { LoginActivityOneKeyLoginClick(it) }
       //发送短信验证码
        mDataBind.tvGetMsgCode.throttleClicks{
          // The format is checked before the countdown flag, so a bad number still shows the toast
          // during a countdown.
          if (!RegexUtils.isMobileSimple(mDataBind.edtPhoneInput.text.toString())){
              MyToast.showToast("请输入正确的手机号")
              return@throttleClicks
          }
            if (isCanGetMsgCode){
                mVm.getMsgCode(mDataBind.edtPhoneInput.text.toString().trim()).observe(this,RequestCallbackWrapper<Boolean>{
                    onSuccess {
                        Toast.makeText(this@LoginActivity,"验证码已发送",Toast.LENGTH_SHORT).show()
                        // Set only on success, so a failed request leaves the button usable for
                        // another try.
                        isCanGetMsgCode = false
                        startCountDownTime(60)
                    }
                })
            }
        }
        //更改城市
        mDataBind.tvChooseCity.throttleClicks{
            areaSelectDialog.show()
        }
        //用户协议
        mDataBind.tvUserProtocol.throttleClicks{
            ARouter.getInstance().build("/app/cpt_activity_agreement")
                    .navigation(mContext, CustomNavigateCallback())
        }
        //隐私协议
        mDataBind.tvPersonalAgreement.throttleClicks{
            ARouter.getInstance().build("/app/cpt_activity_privacy")
                    .navigation(mContext, CustomNavigateCallback())
        }
        //跳过登录
        mDataBind.tvSkip.throttleClicks{
            startIndexPage(this,true,false)
            MebSensorsDataHelper.clickRecommand("登录页", "", "跳过")
        }
        //协议
        mDataBind.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isChecked = isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        //登录
        mDataBind.tvLogin.throttleClicks(5f, LoginActivityLoginClick(mDataBind, this))

    }
    //短信验证60s计时
    fun startCountDownTime(second : Int){
        // Each call shows the remaining seconds and schedules the next tick one second later.
        // Starting from 60, the label runs from 60秒 down to 0秒, and the button unlocks one second
        // after 0秒 is shown, about 61 seconds in all.
        mDataBind.tvGetMsgCode.text = second.toString()+"秒"
        mHandler.postDelayed({

            if(second<=0){
                isCanGetMsgCode=true
                mDataBind.tvGetMsgCode.text = "获取验证码"
            }else{
                startCountDownTime(second-1)
            }


        },1000)
    }
    override fun loadData() {

    }


}
