package com.dorvoza.browsesdk.activity

import com.github.lzyzsd.jsbridge.CallBackFunction

internal object BrowseActivityRegisterKeyBoardListenerOnVisibilityChangedClosure1x1 : CallBackFunction {
    override fun onCallBack(data: String?) {
    }
}
