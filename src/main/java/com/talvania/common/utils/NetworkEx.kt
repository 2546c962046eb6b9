/*
 * Reports whether the active network, as the system connectivity service sees it, carries traffic
 * over a cellular transport.
 */
package com.talvania.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.blankj.utilcode.util.Utils

/**
 * 当前是否通过移动数据联网
 */
fun isMobileDataEnable(): Boolean {
    val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Missing capabilities count as not being on mobile data.
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}
