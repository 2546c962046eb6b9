package com.talvania.common.utils

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.talvania.common.contans.HeaderConstant
import com.talvania.common.helper.AreaInfoManager
import com.talvania.common.helper.UserInfoHelper
import java.util.UUID

/**
 * 请求公共头
 */
object HttpHeadersUtils {

    /** 设备、版本、渠道与用户信息，每次返回新的 Map */
    fun getHeadersCommonInfo(): HashMap<String, String> = hashMapOf(
        HeaderConstant.DEVICE_PLATFORM to HeaderConstant.PLAT_FORM,
        HeaderConstant.MEB_VERSION to AppUtils.getAppVersionName(),
        HeaderConstant.MEB_VERSION_CODE to AppUtils.getAppVersionCode().toString(),
        HeaderConstant.MEB_DEVICEID to deviceId,
        HeaderConstant.MEB_APP_NAME to appName,
        HeaderConstant.DEVICE_BRAND to deviceBrand,
        HeaderConstant.DEVICE_MODEL to Build.MODEL,
        HeaderConstant.DEVICE_VERSION to Build.VERSION.RELEASE,
        HeaderConstant.ANDROID_ID to deviceId,
        HeaderConstant.ANDROID_OAID to OAID,
        HeaderConstant.ANDROID_IMEI to deviceImei,
        HeaderConstant.SCODE to scode,
        HeaderConstant.FCODE to fCode,
        HeaderConstant.FX_SCODE to fxCode,
        HeaderConstant.HUME_CHANNEL to humeChannel,
        HeaderConstant.MEB_CHANNEL to channelName,
        HeaderConstant.SOURCE to getSource(),
        HeaderConstant.ISASSIGNMENT to isAssignment().toString(),
        HeaderConstant.CONSULT_BTN_IS_HIDE to isConsultBtnHide().toString(),
        HeaderConstant.USER_ID to UserInfoHelper.getUserId(),
        HeaderConstant.USER_AREDID to AreaInfoManager.getCurrentCityId()
    )

    /** 时间戳、随机数与登录 token，参与签名 */
    fun getHeadersEncryptedField(timestamp: Long): HashMap<String, String> = hashMapOf(
        HeaderConstant.TIMESTAMP to timestamp.toString(),
        HeaderConstant.NONCE to UUID.randomUUID().toString().replace("-", ""),
        "token" to UserInfoHelper.getToken()
    )
}
