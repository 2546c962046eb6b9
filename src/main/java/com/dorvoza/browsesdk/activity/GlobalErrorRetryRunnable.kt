/*
 * Retries loading through the activity reached via its initializer, but only when NetworkUtils
 * reports a connection; offline, the retry does nothing.
 */
package com.dorvoza.browsesdk.activity

import com.blankj.utilcode.util.NetworkUtils

internal class GlobalErrorRetryRunnable(private val factory: BrowseActivityGlobalErrorViewInitializer): Runnable {
    override fun run() {
        if (NetworkUtils.isConnected()) {
            factory.activity.onRetryLoad()
        }
    }
}
