// Stand-in for AgentWeb 4.x on X5 (com.just.agentweb), which the registry does not serve (its builds use
// android.webkit, not X5). Only the members the app calls: the builder puts the X5 WebView, the progress
// indicator and the main-frame error view into the given parent, applies the settings and the app's
// clients; back() goes through the WebView's history; the life cycle is passed on to the WebView.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

public class AgentWeb {

    private final AgentBuilder builder;
    private final WebView webView;
    private String errorUrl;

    private AgentWeb(AgentBuilder builder) {
        this.builder = builder;
        this.webView = builder.webView != null ? builder.webView : new WebView(builder.activity);
        // WebParentLayout: the WebView, the indicator over its top, the error view over both
        FrameLayout frame = new FrameLayout(builder.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicator != null) {
            frame.addView(builder.indicator, builder.indicator.offerLayoutParams());
            builder.indicator.hide();
        }
        if (builder.errorView != null) {
            builder.errorView.setVisibility(View.GONE);
            frame.addView(builder.errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        builder.parent.addView(frame, builder.layoutParams);
    }

    private void ready() {
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
            if (builder.settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) builder.settings).bindAgentWebSupport(this);
            }
        }
        WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        chromeClient.agentWeb = this;
        webView.setWebChromeClient(chromeClient);
    }

    /** Back in the WebView's history; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * onResume and onPause here only call the WebView's own methods, and onDestroy only destroys
     * it. AgentWeb's default life cycle also resumes and pauses the WebView timers. Each call here
     * also returns a new object.
     */
    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override public void onResume() { webView.onResume(); }
            @Override public void onPause() { webView.onPause(); }
            @Override public void onDestroy() { webView.destroy(); }
        };
    }

    void onPageStarted(String url) {
        errorUrl = null;
        if (builder.indicator != null) builder.indicator.reset();
    }

    void onProgressChanged(int newProgress) {
        BaseIndicatorView indicator = builder.indicator;
        if (indicator == null) return;
        if (newProgress < 100) {
            indicator.show();
            indicator.setProgress(newProgress);
        } else {
            indicator.setProgress(100);
            indicator.hide();
        }
    }

    void onMainFrameError(String failingUrl) {
        errorUrl = failingUrl;
        if (builder.errorView != null) builder.errorView.setVisibility(View.VISIBLE);
    }

    void onPageFinished(String url) {
        if (builder.errorView != null && (errorUrl == null || !errorUrl.equals(url))) builder.errorView.setVisibility(View.GONE);
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private BaseIndicatorView indicator;
        private IAgentWebSettings<?> settings;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private WebView webView;
        private View errorView;

        public AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder setCustomIndicator(BaseIndicatorView indicator) {
            this.indicator = indicator;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings<?> settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean isReady;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!isReady) {
                agentWeb.ready();
                isReady = true;
            }
            return this;
        }

        public AgentWeb get() {
            return ready().agentWeb;
        }
    }
}
