/*
 * Implements the browse service on top of the Tencent X5 WebView and the system WebView. It starts
 * the browser SDK, reports X5 crash details and clears cached web data. Clearing runs on the main
 * looper one second after the call.
 */
package com.dorvoza.browsesdk.provider

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dorvoza.browsesdk.BrowserSDKCore
import com.talvania.basic.LibApplication
import com.talvania.basic.base.BaseActivity
import com.talvania.common.cpt.provider.BrowseServiceProvider
import com.tencent.smtt.sdk.WebView
import org.jetbrains.anko.runOnUiThread

class BrowseServiceProviderImpl : BrowseServiceProvider {

    override fun <T : Application> getX5WebViewCrashInfo(context: T): String {
        return WebView.getCrashExtraMessage(context)
    }

    override fun clearCache(activity: BaseActivity) {
        Handler(Looper.getMainLooper()).postDelayed({
            // A throwaway X5 view and a throwaway system view are each used to clear the cache
            // with disk files included, then destroyed.
            WebView(LibApplication.context).apply { clearCache(true) }.destroy()
            android.webkit.WebView(LibApplication.context).apply { clearCache(true) }.destroy()
        }, 1000)
    }

    override fun <T : Application> initBrowse(context: T) {
        BrowserSDKCore.initBrowserSDK(context)
        try {
            // Runs on the UI thread, and any exception is swallowed so that initBrowse still
            // returns after the SDK has started.
            context.runOnUiThread { WebView.setWebContentsDebuggingEnabled(false) }
        } catch (e: Exception) {
        }
    }

    override fun init(context: Context) {
    }
}
