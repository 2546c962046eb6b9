/*
 * Shows a paged list of comments for the id passed in the intent. loadData fetches page 1 through
 * the view model, replaces the adapter's data and stores the returned PageBean. Scrolling near the
 * end triggers nextPage, which requests mPageBean.nextPage and appends the results. mPageBean is
 * only assigned by a successful response, so nextPage depends on an earlier successful loadData.
 * After the first successful load, every onResume reloads page 1.
 */
package com.talvania.main.evaluate.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.widget.StatusBRVAdapterView
import com.talvania.common.bean.PageBean
import com.talvania.common.bean.comment.CommentBean
import com.talvania.commonui.loading.SmartStatusViewLoading
import com.talvania.commonui.statusview.SimpleStatusBRVAdapter
import com.talvania.main.R
import com.talvania.main.databinding.ActivityAllEvaluateBinding
import com.talvania.main.evaluate.adapter.OrganizationEvaluateCommentAdapter
import com.talvania.main.evaluate.viewmodel.OrganizationEvaluateViewModel

class AllEvaluateActivity : BaseActivity() {

    /**
     * Falls back to an empty string when the extra is absent, so the queries still run with an
     * empty id.
     */
    private val id by lazy { intent.getStringExtra("EXTRA_ID")?:"" }

    private val mViewModel: OrganizationEvaluateViewModel by lazy {
        OrganizationEvaluateViewModel()
    }

    // Source type passed to the evaluate query
    private val mSourceType = 42

    private lateinit var mDataBinding: ActivityAllEvaluateBinding

    private lateinit var mPageBean: PageBean<CommentBean>

    /**
     * Stays true until the first page loads successfully; onResume checks it so that it does not
     * reload before that first load has completed.
     */
    var isFirst: Boolean = true

    private val mAdapter by lazy { OrganizationEvaluateCommentAdapter(this, this,true,id) }

    /**
     * Its retry action calls loadData, so a retry reloads from page 1.
     */
    private val mStatusView by lazy {
        StatusBRVAdapterView.Builder(mContext, mAdapter, SimpleStatusBRVAdapter()) { loadData() }
                .build()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.activity_all_evaluate, container, false)
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        mDataBinding.rv.adapter = mAdapter
        // Requests the next page once the list is within 4 items of its end.
        mAdapter.setPreLoadNumber(4)
        mAdapter.setOnLoadMoreListener({ nextPage() }, mDataBinding.rv)
        mAdapter.disableLoadMoreIfNotFullPage()
    }

    override fun loadData() {
        mViewModel.getAllOrganizationEvaluate(id, 1,mSourceType)
                .observe(this, RequestCallbackWrapper<PageBean<CommentBean>>(SmartStatusViewLoading(null,mStatusView,mAdapter))
                {
                    onSuccess{
                        mAdapter.setNewData(it?.items)
                        if (isFirst){
                            isFirst = false
                        }
                        if (it != null) {
                            // A null body leaves the previous page state in place.
                            mPageBean = it
                        }
                    }
                })
    }

    private fun nextPage() {
        mViewModel.getAllOrganizationEvaluate(id, mPageBean.nextPage,mSourceType)
                .observe(this, RequestCallbackWrapper<PageBean<CommentBean>>()
                {
                    onSuccess{
                        it?.let {
                            mStatusView.showEmptyView()
                            mAdapter.addData(it.items)
                            // When hasMore is false, load-more is ended, so the adapter stops
                            // calling nextPage.
                            if (it.hasMore) {
                                mAdapter.loadMoreComplete()
                            } else {
                                mAdapter.loadMoreEnd()
                            }
                            mPageBean = it
                        }
                    }
                    // mPageBean is left unchanged, so retrying asks for the same page again.
                    onErr { _, _ ->
                        mAdapter.loadMoreFail()
                        false
                    }
                })

    }

    override fun onResume() {
        super.onResume()
        // Refresh when returning to the screen, but not on the first resume
        if(!isFirst){
            loadData()
        }
    }
}
