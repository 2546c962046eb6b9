/*
 * Click handler that checks the login form and then submits a phone login. It checks these in
 * order: the agreement checkbox, the project field, the selected city, the phone and the SMS code.
 * It stops at the first failure and shows a toast. Only when every check passes does it record a
 * click event and call the view model's login. It then observes the returned LiveData on the
 * activity and passes results to a LoginActivityLoginCallback built from this handler.
 */
package com.talvania.app

import android.view.View
import android.widget.Toast
import com.talvania.app.databinding.MainLoginActivityBinding
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.common.bean.user.LoginBizBean
import com.talvania.common.sensors.MebSensorsDataHelper

/**
 * 校验输入后提交手机号登录
 */
class LoginActivityLoginClick(
    internal val binding: MainLoginActivityBinding,
    internal val activity: LoginActivity,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (!activity.isChecked) {
            Toast.makeText(activity, "请先勾选协议", Toast.LENGTH_SHORT).show()
            return
        }
        with(activity) {
            val projectStr = mDataBind.edtProjectInput.text.toString().trim()
            // Input is trimmed first, so a field holding only spaces counts as empty and is
            // rejected.
            if (projectStr == "") {
                Toast.makeText(activity, "请填写想咨询的整形项目", Toast.LENGTH_SHORT).show()
                return
            }
            if (mCity == null) {
                Toast.makeText(activity, "请选择查询城市", Toast.LENGTH_SHORT).show()
                return
            }
            val phoneStr = mDataBind.edtPhoneInput.text.toString().trim()
            if (phoneStr == "") {
                Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show()
                return
            }
            val msgCodeStr = mDataBind.edtMsgCodeInput.text.toString().trim()
            if (msgCodeStr == "") {
                Toast.makeText(activity, "请填写验证码", Toast.LENGTH_SHORT).show()
                return
            }
            MebSensorsDataHelper.clickRecommand("登录页", "", "立即查询")
            // 登录结果交给回调处理
            val loginCallback = LoginActivityLoginCallback(this@LoginActivityLoginClick)
            // Each city property falls back to an empty string when it is null. The activity is
            // the lifecycle owner, so observation follows its lifecycle.
            mVm.login(
                binding.edtProjectInput.text.toString().trim(),
                binding.edtPhoneInput.text.toString().trim(),
                mCity?.id ?: "",
                mCity?.name ?: "",
                mCity?.provincialId ?: "",
                mCity?.provincialName ?: "",
                binding.edtMsgCodeInput.text.toString().trim()
            ).observe(
                this, RequestCallbackWrapper<LoginBizBean> { loginCallback(this) })
        }
    }
}
