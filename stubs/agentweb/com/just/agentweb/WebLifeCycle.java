// Stand-in for AgentWeb 4.x on X5 (com.just.agentweb), which the registry does not serve: the WebView's life cycle.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
