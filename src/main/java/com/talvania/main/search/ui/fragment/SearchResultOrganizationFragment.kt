/*
 * Shows hospital search results for the current key as a paged list with pull-to-refresh and
 * load-more. init reads the key and wires the refresh layout and adapter, and loadData starts
 * refreshHospital, which fetches page 1 and replaces the list. loadMore fetches the following page
 * and appends it. Both requests share page and hasMore, which every response that has a hospital
 * section overwrites, and both pass result type 1 plus the current city and province.
 */
package com.talvania.main.search.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.net.callback.RequestCallbackWrapperBySearch
import com.talvania.basic.widget.StatusBRVAdapterView
import com.talvania.common.helper.AreaInfoManager
import com.talvania.commonui.loading.SmartStatusViewLoading
import com.talvania.commonui.statusview.SimpleStatusBRVAdapter
import com.talvania.main.R
import com.talvania.main.databinding.MainFragmentSearchHospitalBinding
import com.talvania.main.search.adapter.SearchHospitalAdapter
import com.talvania.main.search.vm.SearchViewModel
import org.jetbrains.anko.dip

class SearchResultOrganizationFragment : BaseFragment() {

    private fun loadMore() {
        // When hasMore is false, no request is sent and the adapter is told the list has ended.
        if (hasMore) {
            // Asks for the page after the last one received: after page 2 arrives, the next call
            // requests page 3.
            mSearchViewModel.getSearchResult(searchKey, 1, cityId, provinceCode, page + 1)
                .observe(this@SearchResultOrganizationFragment, RequestCallbackWrapperBySearch(null, 0, listener = {
                    onSuccess {
                        it?.let { searchResultBean ->
                            searchResultBean.hospital?.let { hospitalPagerListBeanItem ->
                                page = hospitalPagerListBeanItem.page
                                // The server's flag decides whether the next loadMore call sends a
                                // request or ends the list.
                                hasMore = hospitalPagerListBeanItem.hasMore
                                // An empty page leaves the list unchanged, though page and hasMore
                                // have already been updated.
                                if (hospitalPagerListBeanItem.items.isNotEmpty()) {
                                    mAdapter.addData(hospitalPagerListBeanItem.items)
                                }
                            }
                        }
                    }
                    onComplete {
                        // Placed in onComplete, so it still runs when the response has no hospital
                        // section.
                        mAdapter.loadMoreComplete()
                    }
                }))
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity that request
     * the same view model.
     */
    private val mSearchViewModel by activityViewModels<SearchViewModel>()
    private var searchKey = ""
    /**
     * Set in getLayoutView, so init and both request methods must run after the view is inflated.
     */
    internal lateinit var mDataBinding: MainFragmentSearchHospitalBinding
    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.main_fragment_search_hospital,
            container,
            false
        )
        return mDataBinding.root
    }
    // Read on every request so the currently selected city is used
    private val cityId get() = AreaInfoManager.currentCityEntry.id
    private val provinceCode get() = AreaInfoManager.currentCityEntry.provincialId
    override fun init(savedInstanceState: Bundle?) {
        // Falls back to an empty key when no arguments or no key were passed.
        searchKey = arguments?.getString("EXTRA_SEARCH_KEY", "") ?: ""
        mDataBinding.slRefresh.setOnRefreshListener {
            refreshHospital()
        }
        mDataBinding.rvHospitalList.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(
            {
                // The adapter calls this when the list scrolls near its end.
                loadMore()
            }, mDataBinding.rvHospitalList
        )
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setEnableLoadMore(true)
    }

    override fun loadData() {
        refreshHospital()
    }

    internal var hasMore = true
    /**
     * Holds the page number last reported by the server, not a locally counted value.
     */
    internal var page = 1
    internal val mAdapter by lazy {
        SearchHospitalAdapter()
    }
    /**
     * Always requests page 1 and passes a loading helper built from the refresh layout, status
     * view and adapter. loadMore passes no such helper.
     */
    internal fun refreshHospital() {
        mSearchViewModel.getSearchResult(searchKey,1, cityId, provinceCode, 1)
            .observe(this@SearchResultOrganizationFragment, RequestCallbackWrapperBySearch(
                SmartStatusViewLoading(
                    mDataBinding.slRefresh,
                    mStatusView,
                    mAdapter
                ), 0, listener = {
                    onSuccess {
                        it?.let { searchResultBean ->
                            searchResultBean.hospital?.let { hospitalPagerListBeanItem ->
                                page = hospitalPagerListBeanItem.page
                                hasMore = hospitalPagerListBeanItem.hasMore
                                if (hospitalPagerListBeanItem.items.isNotEmpty()) {
                                    mAdapter.setNewData(hospitalPagerListBeanItem.items)
                                }
                            }
                        }
                    }
                    onComplete {
                        // Stops the refresh indicator, including for requests started by the
                        // status view's retry.
                        mDataBinding.slRefresh.finishRefresh()
                    }
                }))
    }

    /**
     * Built on first use, which happens inside refreshHospital. Its retry action calls
     * refreshHospital again.
     */
    private val mStatusView by lazy {
        StatusBRVAdapterView.Builder(mContext, mAdapter, SimpleStatusBRVAdapter(
            "\u5bf9\u4e0d\u8d77\uff0c\u6682\u65f6\u6ca1\u6709\u627e\u5230\u7ed3\u679c",
            R.mipmap.image_empty_data_search,
            requireActivity().dip(38), Gravity.CENTER_HORIZONTAL)
        ) { refreshHospital() }.build()
    }
}
