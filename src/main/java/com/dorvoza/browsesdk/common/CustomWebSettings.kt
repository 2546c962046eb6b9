/*
 * Applies the app's WebView settings on top of the AgentWeb defaults. It runs the base setup
 * first, then overrides the encoding, user agent, mixed content, layout, DOM storage, app cache
 * and media autoplay.
 */
package com.dorvoza.browsesdk.common

import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings
import com.talvania.common.contans.HeaderConstant
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class CustomWebSettings : AbsAgentWebSettings() {
    override fun bindAgentWebSupport(agentWeb: AgentWeb) {
    }
    override fun toSetting(webView: WebView): IAgentWebSettings<*> {
        // The base defaults are applied first so that the assignments below override them.
        super.toSetting(webView)
        val settings = webSettings
        settings.defaultTextEncodingName = "utf-8" //设置编码格式
        settings.userAgentString = HeaderConstant.APP_UA
        settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW //不允许混合内容
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //自适应屏幕
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        // With wide viewport turned off, the layout width follows the device width instead of the
        // page's viewport tag.
        settings.useWideViewPort = false
        settings.setAppCacheEnabled(true);       //进行cache缓存
        settings.mediaPlaybackRequiresUserGesture = false
        return this
    }
}
