/*
 * Fetches search results, picking the develop or product endpoint by build flavor and running the
 * request inside BaseViewModel2.load, which returns LiveData<UIState>. Both branches handle the
 * response the same way. A response that reports failure, or succeeds with a null result, becomes
 * an ApiException thrown inside the load block.
 */
package com.talvania.main.search.vm

import androidx.lifecycle.LiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.basic.net.bean.IResponseBean
import com.talvania.basic.net.callback.SearchResultBean
import com.talvania.common.api.searchApi
import com.talvania.common.cpt.provider.GlobalInfoProvider

class SearchViewModel : BaseViewModel2() {

    companion object{
        // Builds whose flavor name contains "TestVersion" use the develop search endpoint
        fun isTestVersion(): Boolean {
            // If the provider lookup yields null or its flavor is null, the check falls through to
            // false, so the product endpoint is used.
            val provider = ARouter.getInstance()
                .build("/provider_app/cpt_provider_global_info_provider_impl").navigation() as GlobalInfoProvider?
            provider?.let {
                if (it.appFlavor?.contains("TestVersion") == true) return true
            }
            return false
        }
    }

    /**
     * The flavor is checked again on every call, and all five arguments are passed unchanged to
     * whichever endpoint is chosen.
     */
    fun getSearchResult( keyWord : String, searchType : Int, cityId : String, provinceId : String, page : Int): LiveData<UIState<SearchResultBean>> {

        return when {
            isTestVersion() -> {
                load {
                    val resultBean = searchApi.getSearchResultForDevelopVersion(keyWord, searchType, cityId, provinceId, page)
                    // A failed response is rethrown with the server's own code and message.
                    if(!resultBean.success()){
                        throw ApiException(resultBean.code(), resultBean.message())
                    }

                    // A success with no payload is thrown with code -1; otherwise the result is
                    // the value of the load block.
                    resultBean.result() ?: throw ApiException(-1, "Data 数据为null")

                }
            }
            else -> {
                // Product endpoint, with the same failure and null handling as the develop branch
                // above.
                load {
                    val resultBean = searchApi.getSearchResultForProductVersion(keyWord, searchType, cityId, provinceId, page)
                    if(!resultBean.success()){
                        throw ApiException(resultBean.code(), resultBean.message())
                    }

                    resultBean.result() ?: throw ApiException(-1, "Data 数据为null")

                }
            }
        }
    }
}
