/*
 * Shows a paged list of hospitals for the city held in AreaInfoManager, with pull-to-refresh,
 * load-more paging, a city picker and a button that opens the search screen. Refreshing asks for
 * page 1 and hands the result to SearchFragmentRefreshHospitalCallback, while loadMore asks for
 * page + 1 and keeps the page and hasMore values returned in the response. A city picked in the
 * dialog is written to AreaInfoManager, and the observer on its city LiveData updates the label
 * and refreshes the list. The data binding must be inflated in getLayoutView before init, or any
 * other use, touches mDataBinding.
 */
package com.talvania.main.index.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.net.callback.RequestCallbackWrapperBySearch
import com.talvania.basic.net.callback.SearchResultBean
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.widget.StatusBRVAdapterView
import com.talvania.common.helper.AreaInfoManager
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.commonui.loading.SmartStatusViewLoading
import com.talvania.commonui.statusview.SimpleStatusBRVAdapter
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
import com.talvania.main.R
import com.talvania.main.databinding.MainFragmentSearchBinding
import com.talvania.main.search.adapter.SearchHospitalAdapter
import com.talvania.main.search.vm.SearchViewModel
import org.jetbrains.anko.dip

class SearchFragment: BaseFragment() {

    internal lateinit var mDataBinding: MainFragmentSearchBinding

    private val mSearchViewModel: SearchViewModel by activityViewModels()

    /**
     * Built lazily, so requireActivity() runs only on first use, once the fragment is attached;
     * dip(38) turns 38 dp into pixels, giving 76 px at density 2.0. The retry button reloads page
     * 1.
     */
    private val mStatusView by lazy {
        StatusBRVAdapterView.Builder(
            ctx = mContext,
            bqAdapter = mAdapter,
            adapter = SimpleStatusBRVAdapter(
                emptyHintText = "\u5bf9\u4e0d\u8d77\uff0c\u6682\u65f6\u6ca1\u6709\u627e\u5230\u7ed3\u679c",
                emptyImgResId = R.mipmap.image_empty_data_search,
                topPadding = requireActivity().dip(38),
                gravity = Gravity.CENTER_HORIZONTAL
            ),
            retryListener = { refreshHospital() }
        ).build()
    }

    private val areaSelectDialog by lazy {
        AreaSelectDialog(
            context = mContext,
            viewModelStoreOwner = this,
            lifecycleOwner = this,
            isShowNationwide = true
        ).apply {
            setCanceledOnTouchOutside(true)
            setOnCitySelectedListener {
                // Picking the city that is already current leaves both the stored entry and the
                // label unchanged.
                if (it.id != AreaInfoManager.getCurrentCityId()) {
                    //城市选择，回调
                    AreaInfoManager.currentCityEntry = it
                    mDataBinding.tvArea.text = it.name
                }
            }
        }
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DataBindingUtil.inflate<MainFragmentSearchBinding>(
            inflater, R.layout.main_fragment_search, container, false
        )
        mDataBinding = dataBinding
        return dataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {

        MebSensorsDataHelper.app_view_screen(page_type = "机构列表页")

        mDataBinding.tvArea.throttleClicks {
            areaSelectDialog.show()
        }

        mDataBinding.slRefresh.setOnRefreshListener { refreshHospital() }

        mDataBinding.tvToSearch.throttleClicks {
            val postcard = ARouter.getInstance().build("/search/cpt_search_activity_search")
            postcard.withOptionsCompat(
                ActivityOptionsCompat.makeCustomAnimation(
                    mContext,
                    R.anim.activity_main_to_index_enter_anim,
                    R.anim.activity_main_to_index_exit_anim
                )
            )
            postcard.navigation(mContext, CustomNavigateCallback())
        }

        mDataBinding.rvHospitalList.adapter = mAdapter

        // Load-more is bound to this RecyclerView, and the adapter calls loadMore when the end of
        // the list is reached.
        mAdapter.setOnLoadMoreListener( {loadMore()}, mDataBinding.rvHospitalList )
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setEnableLoadMore(true)

        // This fragment is the lifecycle owner, so the observer gets the latest city whenever it
        // becomes active. This means a refresh can run here as well as from loadData.
        AreaInfoManager.currentCityLiveData.observe(this, Observer {
            mDataBinding.tvArea.text = it.name
            refreshHospital()
        })

    }

    override fun loadData() {
        refreshHospital()
    }

    /**
     * These are internal, so other code in the module can reach them. loadMore overwrites both
     * from each successful response.
     */
    internal var page = 1
    internal var hasMore = true

    internal fun refreshHospital() {
        // Always requests page 1 for the current city and province. The loading wrapper drives the
        // refresh layout, the status view and the adapter while the request runs.
        mSearchViewModel.getSearchResult("", 1, AreaInfoManager.currentCityEntry.id, AreaInfoManager.currentCityEntry.provincialId, 1).observe(this, RequestCallbackWrapperBySearch<SearchResultBean>(
            SmartStatusViewLoading(mDataBinding.slRefresh, mStatusView, mAdapter),
            0,
            listener = SearchFragmentRefreshHospitalCallback(this)
        ))
    }

    private fun loadMore(){
        if (hasMore) {
            // With page = 2 this requests page 3. Passing null for the loading view means paging
            // shows no status view.
            mSearchViewModel.getSearchResult("", 1, AreaInfoManager.currentCityEntry.id, AreaInfoManager.currentCityEntry.provincialId, page + 1).observe(this, RequestCallbackWrapperBySearch<SearchResultBean>(
                null,
                0,
                listener = {
                    onSuccess {
                        val data = it?.hospital
                        data?.apply {
                            // The page number comes from the response instead of being counted
                            // locally. If the response reports page 3, the next call asks for page
                            // 4.
                            this@SearchFragment.page = this.page
                            this@SearchFragment.hasMore = this.hasMore
                            // Pages with no items leave the adapter untouched.
                            if (this.items.isNotEmpty())
                                mAdapter.addData(this.items)
                        }
                    }
                    onComplete {
                        // The load-more footer is cleared in onComplete, not in onSuccess.
                        mAdapter.loadMoreComplete()
                    }
                }
            ))
        } else
            mAdapter.loadMoreEnd()
    }

    /**
     * One adapter instance is shared by the status view, the RecyclerView and the paging code.
     */
    internal val mAdapter by lazy { SearchHospitalAdapter() }

}
