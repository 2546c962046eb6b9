package com.talvania.exemptpasssdk

import android.app.Application

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.talvania.basic.utils.L
import com.talvania.basic.utils.MyToast

object OneKeyLoginSDK {

    var isPrePhone = false

    fun <T : Application> initOneKeyLogin(context: T, appId: String) {
        OneKeyLoginManager.getInstance().init(context, appId) { code, result ->
            L.logd("initOneKeyLogin: code = $code, result = $result")
            if (code == 1022) {
                L.logd("initOneKeyLogin: 初始化成功")
                OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
                    isPrePhone = code == 1022
                    L.logd("initOneKeyLogin: 预获取手机号: code=$code, result = $result")
                }
            } else {
                L.logd("initOneKeyLogin: 初始化失败")
                MyToast.showTestToast("闪验初始化失败")
            }
        }
    }

}
