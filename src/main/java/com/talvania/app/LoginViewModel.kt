/*
 * View model that turns login actions into LiveData of UIState by passing each repository call to
 * the inherited load. Each public method packs its arguments for one LoginRepository call. One-key
 * login and phone login build string maps keyed by request parameter names, while the code request
 * passes the phone number directly. The repository is created lazily on first use and then shared
 * by all three methods.
 */
package com.talvania.app

import androidx.lifecycle.LiveData
import com.talvania.app.viewmodel.LoginRepository
import com.talvania.basic.core.UIState
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.common.bean.user.LoginBizBean

class LoginViewModel : BaseViewModel2() {

    private val repository by lazy {
        LoginRepository()
    }

    /**
     * 一键登录
     *
     * @param token 授权码
     */
    fun oneKeyLogin(
        token: String,
        appId: String,
        intentionProject: String,
    ): LiveData<UIState<LoginBizBean>> {
        return load {
            repository.oneKeyLogin(
                mapOf(
                    "appId" to appId,
                    "token" to token,
                    "intentionProject" to intentionProject,
                )
            )
        }
    }


    /**
     * 手机登录
     */
    fun login(
        intentionProject: String,
        mobile: String,
        municipalId: String,
        municipalName: String,
        provincialId: String,
        provincialName: String,
        vcode: String,
    ): LiveData<UIState<LoginBizBean>> {
        return load {
            // The municipal and provincial entries carry the city and province chosen on the login
            // screen, or empty strings when none were available.
            repository.phoneLogin(
                mapOf(
                    "intentionProject" to intentionProject,
                    "mobile" to mobile,
                    "municipalId" to municipalId,
                    "municipalName" to municipalName,
                    "provincialId" to provincialId,
                    "provincialName" to provincialName,
                    "vcode" to vcode
                )
            )
        }
    }

    /**
     * 获取验证码
     */
    fun getMsgCode(phoneNum: String): LiveData<UIState<Boolean>> {
        return load {
            repository.getVCode(phoneNum)
        }
    }


}
