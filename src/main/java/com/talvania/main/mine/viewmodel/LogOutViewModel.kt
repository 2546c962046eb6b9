/*
 * Sends the logout request through load. An unsuccessful response becomes an ApiException with its
 * code and message; otherwise the response result is yielded.
 */
package com.talvania.main.mine.viewmodel

import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.common.api.userApi

class LogOutViewModel : BaseViewModel2() {
    fun logOut() = load {
        val response = userApi.logOut()
        if (!response.success()) {
            throw ApiException(response.code(), response.message())
        }
        response.result()
    }
}
