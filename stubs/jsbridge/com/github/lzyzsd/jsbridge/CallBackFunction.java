// Stand-in for JsBridge on X5 (com.github.lzyzsd.jsbridge), which the registry does not serve: the answer
// to a bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
