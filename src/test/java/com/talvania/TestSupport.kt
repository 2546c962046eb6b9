package com.talvania

import androidx.lifecycle.LiveData
import com.talvania.common.helper.AreaInfoManager
import com.talvania.common.helper.UserInfoHelper

/**
 * Robolectric empties the main looper between tests, but the app's singletons live on: a LiveData whose
 * postValue was dropped that way never posts again. Call before a test that watches them.
 */
fun unstickSingletonLiveData() {
    val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
    val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
    listOf(
        UserInfoHelper.getUserInfoByLiveData(), UserInfoHelper.getTokenBeanByLiveData(),
        AreaInfoManager.areaLiveData, AreaInfoManager.currentCityLiveData, AreaInfoManager.latlngLiveData
    ).forEach { pending.set(it, notSet) }
}
