/*
 * Registers named JavaScript bridge handlers on a BridgeWebView and passes them on to a
 * JsBridgeInterface delegate. The web view is held only weakly, so register() does nothing once
 * the view has been collected, and it must be called before the page uses these handlers. A header
 * request is answered with JSON, and go-back and jump calls go to the delegate.
 */
package com.dorvoza.browsesdk.call

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.talvania.basic.utils.L
import com.talvania.basic.utils.throttleFirst
import com.talvania.basic.utils.toJson
import com.talvania.common.utils.HttpHeadersUtils
import java.lang.ref.WeakReference

class JsBridgeRegister(bridgeWebView: BridgeWebView, private val delegate: JsBridgeInterface) {
    /**
     * js开始支付回调函数
     */
    private var mPayFunc: CallBackFunction? = null
    /**
     * This is a weak reference so that this register object does not keep the web view and its
     * context alive.
     */
    private val webViewReference = WeakReference(bridgeWebView)

    /**
     * 注册处理器
     */
    fun register() {
        webViewReference.get()?.apply {
            // header
            this.registerHandler("mebios8_getheaderinfo"
            ) { data, function ->
                val headerInfo = HttpHeadersUtils.getHeadersCommonInfo()
                val headerInfoStr = headerInfo.toJson()
                L.logd("JsBridgeRegister:header: $headerInfoStr")
                function.onCallBack(headerInfoStr)
            }
            // 返回上一页
            this.registerHandler("meb_goback") { data, function ->
                L.logd("JsBridgeRegister:mebios8_goback : $data")
                delegate.goBack()
            }
            // 节流，1秒内只响应第一次跳转
            val jumpFunc = throttleFirst(1000L) { data: String -> delegate.jump(data) }
            this.registerHandler("meb_jump") { data, function ->
                L.logd("JsBridgeRegister:jump : $data")
                jumpFunc.invoke(data)
                // This reply is sent on every call, including a call that the throttle drops.
                function.onCallBack("")
            }

        }
    }


    private fun success(callBackFunction: CallBackFunction) {
        callBackFunction.onCallBack("success")
    }

}
