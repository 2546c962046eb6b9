/*
 * Copies the hospital part of a refreshed search result into the search fragment's paging state
 * and list, and ends the pull-to-refresh indicator from the request's completion callback.
 */
package com.talvania.main.index.ui

import com.talvania.basic.net.callback.RequestCallback
import com.talvania.basic.net.callback.SearchResultBean

/**
 * 刷新医院搜索结果的请求回调。
 */
internal class SearchFragmentRefreshHospitalCallback(
    private val fragment: SearchFragment,
) : (RequestCallback<SearchResultBean>) -> Unit {
    override fun invoke(it: RequestCallback<SearchResultBean>) {
        // If the payload is null or has no hospital part, page, hasMore and the list all stay
        // unchanged.
        it.onSuccess { data ->
            data?.hospital?.let { result ->
                fragment.page = result.page
                fragment.hasMore = result.hasMore
                fragment.mAdapter.setNewData(result.items)
            }
        }
        it.onComplete {
            fragment.mDataBinding.slRefresh.finishRefresh()
        }
    }
}
