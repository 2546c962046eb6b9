package com.talvania

import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import com.talvania.common.helper.AreaInfoManager
import com.talvania.common.helper.UserInfoHelper
import com.talvania.stub.server.BackendServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Robolectric empties the main looper between tests, but the app's singletons live on: a LiveData whose
 * postValue was dropped that way never posts again. Call before a test that watches them.
 */
fun unstickSingletonLiveData() {
    // LiveData.postValue schedules a dispatch only when mPendingData is NOT_SET; resetting it lets
    // a dropped post be replaced.
    val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
    val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
    listOf(
        UserInfoHelper.getUserInfoByLiveData(), UserInfoHelper.getTokenBeanByLiveData(),
        AreaInfoManager.areaLiveData, AreaInfoManager.currentCityLiveData, AreaInfoManager.latlngLiveData
    ).forEach { pending.set(it, notSet) }
}

/** The backend stand-in up, the app's LiveData unstuck and nobody signed in. */
fun startSignedOut() {
    unstickSingletonLiveData()
    BackendServer.ensureRunning()
    UserInfoHelper.clearUserInfo()
}

/**
 * Runs the main looper and its clock along with real time (background network needs real time) until
 * [condition] holds; fails after 10 s.
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // The deadline is checked before each step, so a condition that never holds fails after 10
        // s.
        assertTrue("timed out", System.currentTimeMillis() < end)
        settle(20)
    }
    // Runs what the last step posted after the condition became true.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets [ms] of real and simulated time pass on the main looper. */
fun settle(ms: Long) {
    val end = System.currentTimeMillis() + ms
    do {
        // Advances the simulated clock by 20 ms for each 20 ms of real sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
}

/** A click past the throttle window of throttleClicks. */
fun tap(view: View) {
    // Advances the clock 6 s before every click so no tap falls in the throttle window.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
