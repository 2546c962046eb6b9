/*
 * Screen that opens a statement page in the browser screen and then finishes at once. Each
 * subclass supplies its URL.
 */
package com.talvania.app

import android.app.Activity
import android.os.Bundle
import com.talvania.common.contans.H5UrlManager
import com.talvania.commonui.util.gotoBrowse

/**
 * 用户服务协议 / 隐私保护政策：在浏览器页打开对应 H5
 */
open class StatementActivity(private val url: () -> String) : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The supplier runs only here, so the URL is read when the screen starts.
        gotoBrowse(url())
        finish()
    }
}

/**
 * The system needs a no-argument constructor; each subclass gives one by fixing the URL supplier.
 */
class AgreementActivity : StatementActivity({ H5UrlManager.getStatement() })

class PrivacyActivity : StatementActivity({ H5UrlManager.getPrivacy() })
