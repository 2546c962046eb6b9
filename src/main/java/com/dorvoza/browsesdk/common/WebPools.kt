/*
 * Pools BridgeWebView instances for reuse instead of building a new view for every page. Each view
 * it creates wraps its context in a MutableContextWrapper. Acquiring a view points that wrapper at
 * the caller's context, and recycling points it back to the application context before the view is
 * queued again.
 */
package com.dorvoza.browsesdk.common

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import com.github.lzyzsd.jsbridge.BridgeWebView
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

object WebPools {

    private val mWebViews: Queue<BridgeWebView> = LinkedBlockingQueue<BridgeWebView>()
    private val lock = Any()

    /**
     * offer
     */
    fun recycle(webView: BridgeWebView) {
        recycleInternal(webView)
    }

    fun acquireWebView(context: Context): BridgeWebView {
        return acquireWebViewInternal(context)
    }

    private fun acquireWebViewInternal(context: Context): BridgeWebView {
        // poll returns null when the pool is empty, which leads to building a fresh view.
        val poll = mWebViews.poll()
        if (poll == null) {
            synchronized(lock) {
                return BridgeWebView(MutableContextWrapper(context))
            }
        } else {
            // pooled views always carry a MutableContextWrapper; rebind it to the caller's context
            (poll.context as MutableContextWrapper).baseContext = context
            return poll
        }
    }

    private fun recycleInternal(webView: BridgeWebView) {
        try {
            val context = webView.context
            // Only views that carry a MutableContextWrapper are pooled; any other view is dropped.
            if (context is MutableContextWrapper) {
                context.baseContext = context.applicationContext
                mWebViews.offer(webView)
            }
            // Any exception here, including this one, is caught and only printed, so recycle never
            // throws to its caller.
            if (webView.context is Activity) {
                throw RuntimeException("leaked")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
