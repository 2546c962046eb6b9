/*
 * Routes WebView navigation for a page that uses the JS bridge. mailto, geo and tel links open an
 * external app, meb: links are consumed, and all other links go to the JsBridge client first and
 * then to AgentWeb's default. Page start and page finish switch network image blocking and record
 * timestamps to measure how long the load takes; page finish also notifies the bridge client.
 */
package com.dorvoza.browsesdk.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.just.agentweb.WebViewClient
import com.talvania.basic.utils.L
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView

class CustomWebViewClient(bridgeWebView: BridgeWebView) : WebViewClient() {

    /**
     * The bridge's own client is kept as a delegate, and this class calls it for URL handling and
     * page-finished handling.
     */
    private val bridgeWebViewClient = BridgeWebViewClient(bridgeWebView)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        // The request-based callback passes into the string overload, so both paths follow the
        // same rules.
        return shouldOverrideUrlLoading(view, request?.url?.toString())
    }
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

        url?.let {
            // If no app can handle the link, the resulting ActivityNotFoundException is ignored
            // and the URL is still consumed.
            if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    view.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }else if(it.startsWith("meb:",true)){
                return true
            }
        }
        return if (bridgeWebViewClient.shouldOverrideUrlLoading(view, url)) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }


    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        L.logd("shouldInterceptRequest url: $url")
        return super.shouldInterceptRequest(view, url)
    }


    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        L.logd("shouldInterceptRequest request: ${request?.url}")
        return super.shouldInterceptRequest(view, request)
    }

    var start: Long = 0
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        L.logd("onPageStarted url: $url")

        super.onPageStarted(view, url, favicon)
        // Network images are held back while the page loads and allowed again in onPageFinished.
        view?.settings?.blockNetworkImage = true
        start = System.currentTimeMillis()
    }

    var end: Long = 0
    override fun onPageFinished(view: WebView?, url: String?) {
        L.logd("onPageFinished url: $url")
        super.onPageFinished(view, url)

        bridgeWebViewClient.onPageFinished(view, url)

        view?.settings?.blockNetworkImage = false
        // end minus start is the load time in milliseconds. For example, a start of 1000 and an
        // end of 2200 give 1200; a new onPageStarted resets start.
        end = System.currentTimeMillis()
        L.logd("onPageFinished url: time = ${end - start}")
    }

}
