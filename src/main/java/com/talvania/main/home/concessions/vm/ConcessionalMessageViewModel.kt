/*
 * Loads the city organization ranking for an area and project through couponApi, inside
 * BaseViewModel2's load wrapper, and hands the outcome to the UI as LiveData of UIState.
 */
package com.talvania.main.home.concessions.vm

import androidx.lifecycle.LiveData
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.common.api.couponApi
import com.talvania.common.bean.CityOrganizationRankBean

class ConcessionalMessageViewModel : BaseViewModel2() {
    fun getCityRankList(areaid: String, projectId: String): LiveData<UIState<CityOrganizationRankBean>> {
        return load {
            val bean = couponApi.getCityRankList(areaid,projectId)
            if (bean.success()) {
                bean.result()
            } else {
                // A failed response becomes an ApiException carrying the server's code and
                // message, thrown inside the load block.
                throw ApiException(bean.code(), bean.message())
            }
        }
    }
}
