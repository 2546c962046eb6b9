/*
 * Sets up the QbSdk X5 browser engine for an Application. It allows the core to download without
 * Wi-Fi, asks for X5 initialization on first run, and turns on the speedy classloader and dex
 * loader service settings before starting the environment.
 */
package com.dorvoza.browsesdk

import android.app.Application
import com.talvania.basic.utils.L
import com.tencent.smtt.sdk.QbSdk

class BrowserSDKCore {

    companion object {

        fun <T : Application> initBrowserSDK(context: T) {
            QbSdk.setDownloadWithoutWifi(true)
            QbSdk.setNeedInitX5FirstTime(true)
            QbSdk.initTbsSettings(mapOf(
                "use_speedy_classloader" to true,
                "use_dexloader_service" to true
            ))
            // Both init callbacks only write to the log. The boolean passed to onViewInitFinished
            // is logged and nothing here acts on it.
            QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
                override fun onViewInitFinished(b: Boolean) {
                    L.logd("BrowserSDKCore.initBrowserSDK.onViewInitFinished: finished = $b")
                }

                override fun onCoreInitFinished() {
                    L.logd("BrowserSDKCore.initBrowserSDK.onCoreInitFinished: ...")
                }

            })
        }
    }
}
