/*
 * Logs each ARouter navigation event (lost, found, interrupted, arrived) with its route path; it
 * is open so callers can subclass it and react to one event.
 */
package com.talvania.common.utils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.talvania.basic.utils.L

open class CustomNavigateCallback : NavigationCallback {
    override fun onLost(postcard: Postcard?) {
        // A null postcard logs "null" as the path.
        L.logd("NavigationCallback:onLost1:" + postcard?.path)
    }

    override fun onFound(postcard: Postcard?) {
        L.logd("NavigationCallback:onFound:" + postcard?.path)
    }

    override fun onInterrupt(postcard: Postcard?) {
        L.logd("NavigationCallback:onInterrupt:" + postcard?.path)
    }

    override fun onArrival(postcard: Postcard?) {
        L.logd("NavigationCallback:onArrival:" + postcard?.path)
    }
}
