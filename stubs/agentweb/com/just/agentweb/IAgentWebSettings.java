// Stand-in for AgentWeb 4.x on X5 (com.just.agentweb), which the registry does not serve: settings applied to the WebView.
package com.just.agentweb;

import com.tencent.smtt.sdk.WebView;

public interface IAgentWebSettings<T> {
    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
