package com.talvania.phone

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * The phone's WebView (registered in robolectric.properties). Robolectric's WebView records what the app loads
 * and loads nothing; this one also does what a device's WebView does with a page, short of drawing it and
 * running its scripts: it fetches the page with the headers given, keeps the history (back goes to the
 * previous page), lets a new load cancel the one still under way, and tells the app's clients: page started,
 * progress, the title from the page's <title>, page finished, or the error when the page cannot be reached
 * (as when the phone has no network).
 */
@Implements(WebView::class)
class PhoneWebView : ShadowWebView() {

    @RealObject
    private lateinit var realView: WebView
    private var pageTitle: String? = null
    private var loads = 0

    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        super.loadUrl(url, additionalHttpHeaders)
        if (url.startsWith("javascript:")) return
        pushEntryToHistory(url)
        load(url, additionalHttpHeaders)
    }

    @Implementation
    override fun reload() {
        super.reload()
        url?.let { load(it, lastAdditionalHttpHeaders) }
    }

    @Implementation
    override fun goBack() {
        if (!canGoBack()) return
        super.goBack()
        load(url, lastAdditionalHttpHeaders)
    }

    @Implementation
    override fun getTitle(): String? = pageTitle ?: super.getTitle()

    private fun load(url: String, headers: Map<String, String>?) {
        val main = Handler(Looper.getMainLooper())
        val load = ++loads
        main.post {
            webViewClient?.onPageStarted(realView, url, null)
            webChromeClient?.onProgressChanged(realView, 10)
        }
        val online = realView.context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true
        thread(isDaemon = true) {
            val page = runCatching { check(online) { "net::ERR_INTERNET_DISCONNECTED" }; fetchTitle(url, headers) }
            main.post {
                if (load != loads) return@post // a later load or reload took its place
                page.onSuccess { title ->
                    pageTitle = title
                    webChromeClient?.onProgressChanged(realView, 80)
                    if (title != null) webChromeClient?.onReceivedTitle(realView, title)
                }.onFailure { e ->
                    webViewClient?.onReceivedError(realView, WebViewClient.ERROR_CONNECT, e.toString(), url)
                }
                webChromeClient?.onProgressChanged(realView, 100)
                webViewClient?.onPageFinished(realView, url)
            }
        }
    }

    private fun fetchTitle(url: String, headers: Map<String, String>?): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 3000
        connection.readTimeout = 5000
        headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        val html = stream?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
        return Regex("<title>(.*?)</title>", RegexOption.DOT_MATCHES_ALL).find(html)
            ?.let { Html.fromHtml(it.groupValues[1], Html.FROM_HTML_MODE_LEGACY).toString() }
    }
}
