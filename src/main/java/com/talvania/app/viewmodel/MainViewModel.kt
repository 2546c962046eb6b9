/*
 * Reports the app start to the server and exposes the returned StartUpBean as LiveData of UIState
 * produced by load.
 */
package com.talvania.app.viewmodel

import androidx.lifecycle.LiveData
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.common.api.homeApi
import com.talvania.common.bean.StartUpBean

class MainViewModel : BaseViewModel2() {

    /** 启动事件上报，返回推广码等启动信息 */
    fun initEvent(): LiveData<UIState<StartUpBean>> = load {
        homeApi.startup().let {
            // Same unwrap rule as LoginRepository: a failed response throws with the server code,
            // and a missing result throws with -1.
            if (!it.success()) throw ApiException(it.code(), it.message())
            it.result() ?: throw ApiException(-1, "Data 数据为null")
        }
    }
}
