// Stand-in for AgentWeb 4.x on X5 (com.just.agentweb), which the registry does not serve: the base of the
// app's WebChromeClient; the load progress drives AgentWeb's indicator.
package com.just.agentweb;

import com.tencent.smtt.sdk.WebView;

public class WebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {

    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (agentWeb != null) agentWeb.onProgressChanged(newProgress);
    }
}
