/*
 * A JS bridge callback that ignores whatever data the page returns.
 */
package com.dorvoza.browsesdk.activity

import com.github.lzyzsd.jsbridge.CallBackFunction

internal object BrowseActivityHideKeyboardCallback : CallBackFunction {
    override fun onCallBack(data: String?) {
    }
}
