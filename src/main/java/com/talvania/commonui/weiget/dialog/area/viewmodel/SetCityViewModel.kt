/*
 * Calls homeApi.setCity inside BaseViewModel2's load and exposes the outcome as LiveData of
 * UIState, turning failed responses into ApiException.
 */
package com.talvania.commonui.weiget.dialog.area.viewmodel

import androidx.lifecycle.LiveData
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.common.api.homeApi
import com.talvania.common.bean.area.AreaEntity

class SetCityViewModel:BaseViewModel2() {
    public fun setCity(): LiveData<UIState<AreaEntity>> {
        return load {
            homeApi.setCity().let {
                    if (!it.success()) {
                        throw ApiException(it.code(), it.message())
                    } else {
                        // A successful response with a null result becomes an ApiException with
                        // code -1.
                        it.result() ?: throw ApiException(-1, "Data 数据为null")
                    }
                }
        }
    }
}
