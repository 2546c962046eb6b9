// Stand-in for AgentWeb 4.x on X5 (com.just.agentweb), which the registry does not serve: the page-load
// progress indicator that AgentWeb shows over the WebView's top and drives from the progress callbacks.
package com.just.agentweb;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {

    public BaseIndicatorView(Context context) {
        super(context);
    }

    public void show() {
    }

    public void hide() {
    }

    public void reset() {
    }

    public void setProgress(int newProgress) {
    }

    public abstract LayoutParams offerLayoutParams();
}
