/*
 * Builds two shared Retrofit clients against a base URL taken from the GlobalInfoProvider that
 * ARouter finds. mebServer adds a path prefix chosen by app flavor, while mebBaseServer uses the
 * bare base URL. Each client is created once with double-checked locking, and both add a
 * WCHeaderInterceptor.
 */
package com.talvania.common.net

import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.net.RetrofitManager
import com.talvania.common.cpt.provider.GlobalInfoProvider

import retrofit2.Retrofit

object ServerFactory {

    private val MEB_BASE_URL by lazy {
        (ARouter.getInstance().build("/provider_app/cpt_provider_global_info_provider_impl").navigation() as? GlobalInfoProvider)?.baseURL.toString()
    }

    @Volatile
    private var _mebServer: Retrofit? = null
    val mebServer: Retrofit get() {
        return _mebServer ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from
            // building separate instances.
            _mebServer ?: RetrofitManager.generateRetrofit(
                MEB_BASE_URL + getPrefix(),
                false,
                WCHeaderInterceptor()
            ).apply {
                _mebServer = this
            }
        }
    }

    private fun getPrefix(): String {
        val flavor = (ARouter.getInstance()
            .build("/provider_app/cpt_provider_global_info_provider_impl")
            .navigation() as? GlobalInfoProvider)?.appFlavor
        // The flavor is read only when mebServer is first built. A flavor containing "PreRelease"
        // gives the base URL plus "mall/before/", and a null or other flavor gives "mall/app/".
        return if (flavor?.contains("PreRelease") == true) {
            "mall/before/"
        } else {
            "mall/app/"
        }
    }

    @Volatile
    private var _mebBaseServer: Retrofit? = null
    val mebBaseServer: Retrofit get() {
        return _mebBaseServer ?: synchronized(this) {
            _mebBaseServer ?: RetrofitManager.generateRetrofit(
                MEB_BASE_URL,
                false,
                WCHeaderInterceptor()
            ).apply {
                _mebBaseServer = this
            }
        }
    }
}
