// Stand-in for AgentWeb 4.x on X5 (com.just.agentweb), which the registry does not serve: the base of the
// app's WebViewClient; what subclasses pass to super reaches AgentWeb (main-frame error view shown on a
// failed load, hidden when a page finishes without one).
package com.just.agentweb;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

public class WebViewClient extends com.tencent.smtt.sdk.WebViewClient {

    AgentWeb agentWeb;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (agentWeb != null) agentWeb.onPageStarted(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (agentWeb != null) agentWeb.onMainFrameError(failingUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (agentWeb != null) agentWeb.onPageFinished(url);
    }
}
