/*
 * Does nothing without phone-state permission. Otherwise it stores a non-empty IMEI under
 * DEVICE_ID_IMEI, and leaves any earlier value in place when none is read.
 */
package com.talvania.commonui.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.PermissionUtils
import com.talvania.common.utils.baseStore

/**
 * 读取设备标识（IMEI，需电话权限）存入 baseStore，供请求头使用
 */
@SuppressLint("MissingPermission", "HardwareIds")
fun getDeviceIds(activity: Activity) {
    if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) return
    // Any exception from the lookup is treated as no IMEI.
    val imei = try {
        (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei
    } catch (e: Exception) {
        null
    }
    if (!imei.isNullOrEmpty()) baseStore.encode("DEVICE_ID_IMEI", imei)
}
