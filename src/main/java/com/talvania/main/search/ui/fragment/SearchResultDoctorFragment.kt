/*
 * Shows doctor search results for one search key as a paged list with pull-to-refresh and
 * load-more. Refreshing requests page 1 and replaces the list, while load-more requests page + 1
 * and appends to it. Both go through the activity-scoped SearchViewModel with the current city's
 * area and province ids. The page and hasMore fields are updated from each successful response's
 * doctor section and decide what the next load-more does.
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
import com.talvania.main.databinding.MainFragmentSearchDoctorBinding
import com.talvania.main.search.adapter.SearchDoctorAdapter
import com.talvania.main.search.vm.SearchViewModel
import org.jetbrains.anko.dip

class SearchResultDoctorFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so other fragments of that activity get the same
     * SearchViewModel instance.
     */
    private val mSearchViewModel: SearchViewModel by activityViewModels()
    private lateinit var mDataBinding: MainFragmentSearchDoctorBinding
    /**
     * Left empty when the argument is absent, and that empty key is still sent.
     */
    private var searchKey = ""
    /**
     * Taken from the last doctor response; when false, loadMore sends no request and ends paging.
     */
    private var hasMore = true
    /**
     * The last page number the server reported, not a locally incremented counter.
     */
    private var page = 1

    private val mAdapter by lazy { SearchDoctorAdapter() }
    /**
     * Built lazily on first use during a refresh, where requireActivity() requires the fragment to
     * be attached; its retry action reruns refreshDoctor.
     */
    private val mStatusView by lazy {
        StatusBRVAdapterView.Builder(
            mContext,
            mAdapter,
            SimpleStatusBRVAdapter("对不起，暂时没有找到结果", R.mipmap.image_empty_data_search, requireActivity().dip(38), Gravity.CENTER_HORIZONTAL),
            { refreshDoctor() }
        ).build()
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.main_fragment_search_doctor,
            container,
            false
        )
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        searchKey = arguments?.getString("EXTRA_SEARCH_KEY", "") ?: ""

        mDataBinding.slRefresh.setOnRefreshListener { refreshDoctor() }

        mAdapter.setOnLoadMoreListener({ loadMore() }, mDataBinding.rvDoctorList)
        mDataBinding.rvDoctorList.adapter = mAdapter
    }

    override fun loadData() {
        refreshDoctor()
    }

    private fun refreshDoctor() {
        // search business type for doctor results
        val businessType = 2
        val areaInfo = AreaInfoManager.currentCityEntry
        val userAreaId = areaInfo.id
        val provinceId = areaInfo.provincialId

        // A new observer is registered with this fragment as lifecycle owner on every refresh; the
        // page argument is always 1.
        mSearchViewModel.getSearchResult(
            searchKey,
            businessType,
            userAreaId,
            provinceId,
            1
        ).observe(
            this,
            RequestCallbackWrapperBySearch(
                SmartStatusViewLoading(
                    mDataBinding.slRefresh,
                    mStatusView,
                    mAdapter
                ),
                1,
                listener = {
                    onSuccess {
                        if (null != it) {
                            it.doctor?.let {
                                // Example: a response with page 1 and hasMore true makes the next
                                // loadMore request page 2.
                                page = it.page
                                hasMore = it.hasMore

                                // An empty item list keeps the previously shown rows, yet page and
                                // hasMore still take the new values.
                                if (it.items.isNotEmpty()) {
                                    mAdapter.setNewData(it.items)
                                }
                            }
                        }
                    }
                    onComplete {
                        // Stops the pull-to-refresh indicator in onComplete rather than only on
                        // success.
                        mDataBinding.slRefresh.finishRefresh()
                    }
                }
            )
        )
    }

    private fun loadMore() {
        if (hasMore) {
            // search business type for doctor results
            val businessType = 2
            val areaInfo = AreaInfoManager.currentCityEntry
            val userAreaId = areaInfo.id
            val provinceId = areaInfo.provincialId

            // No loading view is passed, so appended pages do not switch the status view.
            mSearchViewModel.getSearchResult(
                searchKey,
                businessType,
                userAreaId,
                provinceId,
                page + 1
            ).observe(
                this,
                RequestCallbackWrapperBySearch(
                    null,
                    1,
                    listener = {
                        onSuccess {
                            if (null != it) {
                                it.doctor?.let {
                                    page = it.page
                                    hasMore = it.hasMore

                                    if (it.items.isNotEmpty()) {
                                        mAdapter.addData(it.items)
                                    }
                                }
                            }
                        }
                        onComplete {
                            // Lets the adapter fire the load-more listener again for the next
                            // page.
                            mAdapter.loadMoreComplete()
                        }
                    }
                )
            )
        } else {
            // Marks the list as fully loaded, since the last response reported no further pages.
            mAdapter.loadMoreEnd()
        }
    }

}
