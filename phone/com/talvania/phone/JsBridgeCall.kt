package com.talvania.phone

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.dorvoza.browsesdk.activity.BrowseActivity
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/**
 * `js HANDLER DATA`: the open browser screen's H5 page calls a bridge handler as its script would: it signals
 * its queue (yy://__QUEUE_MESSAGE__/) and hands over the message (yy://return/_fetchQueue/...) through the
 * WebView's client; the handler's answer comes back as the script the bridge evaluates in the page.
 */
object JsBridgeCall {
    private var calls = 0

    fun call(activity: Activity?, handler: String, data: String) {
        println("  js answer: " + (answer(activity, handler, data) ?: "(none)"))
    }

    /** The handler's answer (responseData), or null when it gives none. */
    fun answer(activity: Activity?, handler: String, data: String): String? {
        val web = webView(activity)
        val callbackId = "cb_${++calls}"
        val message = JSONObject().put("handlerName", handler).put("data", data).put("callbackId", callbackId)
        web.webViewClient.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/")
        web.webViewClient.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(JSONArray().put(message).toString(), "UTF-8"))
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(web).lastEvaluatedJavascript.orEmpty()
        val reply = Regex("""_handleMessageFromNative\((.*)\);$""").find(script)
            ?.let { JSONObject(JSONTokener(it.groupValues[1]).nextValue() as String) }
        return reply?.takeIf { it.optString("responseId") == callbackId }?.optString("responseData")
    }

    /** The open browser screen's WebView: X5 without its core runs on the system WebView. */
    fun webView(activity: Activity?): WebView =
        ((activity as? BrowseActivity)?.bridgeWebView ?: error("no browser screen is open")).view as WebView
}
