// Stand-in for JsBridge on X5 (com.github.lzyzsd.jsbridge), which the registry does not serve: a native
// handler the H5 page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
