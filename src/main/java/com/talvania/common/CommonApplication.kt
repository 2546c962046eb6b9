/*
 * Application subclass whose library initializer is a LibInitAdapter, created lazily from this
 * application on first access.
 */
package com.talvania.common

import com.talvania.basic.LibApplication
import com.talvania.basic.helper.IInitLib
import com.talvania.common.helper.LibInitAdapter

class CommonApplication: LibApplication() {

    override val initLib: IInitLib by lazy {
        LibInitAdapter(this)
    }
}
