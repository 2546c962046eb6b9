/*
 * ARouter provider contract; ExceptionEngine finds it by this path and calls showDialog on
 * unauthorized errors.
 */
package com.talvania.basic.net

import com.alibaba.android.arouter.facade.template.IProvider

interface IUnauthorizedProvider : IProvider {
    companion object {
        const val PROVIDER_UNAUTHORIZED_PROVIDER_IMPL = "/unauthorized/unauthorized_provider_impl"
    }

    /**
     * 展示弹窗
     */
    fun showDialog()
}
