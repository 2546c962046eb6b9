/*
 * Drops clicks that arrive within timeout ms of the last accepted one; every click, dropped or
 * not, is still passed to SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.talvania.basic.utils

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class ThrottleClick(private val timeout: Long, private val onNext: (view: View) -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime > timeout) {
            onNext(v)
            // The time is recorded after onNext returns, so the window is counted from the end of
            // the handler.
            lastClickTime = SystemClock.elapsedRealtime()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
