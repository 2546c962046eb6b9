// Stand-in for JsBridge on X5 (com.github.lzyzsd.jsbridge), which the registry does not serve: hands the
// bridge's yy:// urls to the BridgeWebView (yy://__QUEUE_MESSAGE__/ = the page has messages, fetch them;
// yy://return/_fetchQueue/<json> = the page's messages) and sends the messages queued before the page
// finished loading.
package com.github.lzyzsd.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) return false;
        try {
            // A malformed % escape keeps the url undecoded; the library catches only the encoding
            // exception.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (url.startsWith(BridgeWebView.YY_RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        } else if (url.startsWith(BridgeWebView.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // the library injects WebViewJavascriptBridge.js here; no JavaScript runs on the JVM
        webView.dispatchStartupMessages();
    }
}
