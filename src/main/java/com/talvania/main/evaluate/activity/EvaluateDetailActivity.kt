/*
 * Shows one evaluation in detail, with a top section bound to the evaluation itself and a paged
 * list of replies below it. loadData sends two requests: one for the top evaluation, and one for
 * the first page of replies. The reply request also re-attaches a header view showing the reply
 * count and stores the returned page in mPageBean. Scrolling near the end calls nextPage, which
 * requests mPageBean.nextPage and appends the items, so it relies on loadData having succeeded
 * first. After the first successful reply load, each onResume reloads both requests.
 */
package com.talvania.main.evaluate.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.px
import com.talvania.basic.utils.loadImage
import com.talvania.basic.widget.StatusBRVAdapterView
import com.talvania.common.bean.PageBean
import com.talvania.common.bean.comment.CommentBean
import com.talvania.common.utils.FormatUtils
import com.talvania.commonui.loading.SmartStatusViewLoading
import com.talvania.commonui.statusview.SimpleStatusAdapter
import com.talvania.main.R
import com.talvania.main.databinding.ActivityEvaluateDetailBinding
import com.talvania.main.databinding.ContentItemEvaluateDetailHeaderBinding
import com.talvania.main.evaluate.adapter.OrganizationEvaluateCommentAdapter
import com.talvania.main.evaluate.viewmodel.OrganizationEvaluateViewModel

class EvaluateDetailActivity : BaseActivity() {

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This binding is never part of the activity layout; loadData adds its root to the adapter
        // as a list header.
        mReplyDataBinding = DataBindingUtil.inflate(inflater, R.layout.content_item_evaluate_detail_header, container, false)
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.activity_evaluate_detail, container, false)
        return mDataBinding.root
    }

    private val mViewModel by lazy { OrganizationEvaluateViewModel() }

    private val sourceId by lazy { intent.getStringExtra("EXTRA_ID") ?: "" }

    lateinit var mDataBinding: ActivityEvaluateDetailBinding

    lateinit var mReplyDataBinding: ContentItemEvaluateDetailHeaderBinding

    private val mSourceType = 42

    /**
     * Falls back to an empty string when the extra is missing. It feeds the top evaluation request
     * and is the last argument of every reply page request.
     */
    private val id by lazy { intent.getStringExtra("EXTRA_OTHER_ID") ?: "" }

    /**
     * This is assigned only by a successful reply load, so reading it in nextPage before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mPageBean: PageBean<CommentBean>

    /**
     * When this is 1, the app bar collapses each time loadData receives a page of replies.
     */
    val flag by lazy { intent.getIntExtra("EXTRA_TYPE", 0) }

    /**
     * The first successful reply load clears this, so onResume reloads only after initial data has
     * been shown.
     */
    var isFirst = true

    val mAdapter by lazy {
        OrganizationEvaluateCommentAdapter(
                this, this,
                isAllEvaluate = false,
                sourceId = sourceId
        )
    }

    override fun init(savedInstanceState: Bundle?) {
        mDataBinding.rv.adapter = mAdapter
        mAdapter.setPreLoadNumber(4)
        mAdapter.setOnLoadMoreListener({ this@EvaluateDetailActivity.nextPage() }, mDataBinding.rv)
        // Load more stays off while the first page does not fill the list.
        mAdapter.disableLoadMoreIfNotFullPage()
    }

    /**
     * Shows the empty message and image over the reply list; its retry callback runs loadData
     * again.
     */
    val mStatusViewByComment by lazy {
        StatusBRVAdapterView
                .Builder(mContext, mAdapter, SimpleStatusAdapter(mDataBinding.rv, "暂无更多回复~", R.mipmap.image_empty_data_comment_inner, 40.px, Gravity.CENTER_HORIZONTAL)) { loadData() }
                .build()
    }

    override fun loadData() {

        mViewModel.getOrganizationEvaluateDetailTop(id)
                .observe(this, RequestCallbackWrapper {
                    onSuccess {
                        if (it != null) {
                            it.let {
                                mDataBinding.commentBean = it
                                mDataBinding.tvTime.text = FormatUtils.getTimeForDay(it.createTime)
                                mDataBinding.ivHead.loadImage(it.user.headImage)
                            }
                        }
                    }
                })
        // This always asks for page 1, so a reload from onResume replaces the list with setNewData
        // instead of appending.
        mViewModel.getOrganizationEvaluateDetail(sourceId, 1, mSourceType, id)
                .observe(this, RequestCallbackWrapper(
                        SmartStatusViewLoading(null, mStatusViewByComment, mAdapter)
                ) {
                    onSuccess {
                        if (it != null) {
                            mReplyDataBinding.replyNum.text = it.total.formatNum()
                            // Removing before adding keeps a repeated loadData from stacking a
                            // second copy of the header.
                            mAdapter.removeHeaderView(mReplyDataBinding.root)
                            mAdapter.addHeaderView(mReplyDataBinding.root)
                            mAdapter.setNewData(it.items)
                            if (flag == 1) {
                                // The collapse is posted to the handler so it runs in a later
                                // message instead of inside this callback.
                                mHandler.postDelayed({ mDataBinding.appBarLayout.setExpanded(false, true) }, 0L)
                            }
                            if (isFirst) isFirst = false
                            mPageBean = it
                        }
                    }
                })
    }


    private fun nextPage() {
        mViewModel.getOrganizationEvaluateDetail(sourceId, mPageBean.nextPage, mSourceType, id)
                .observe(this, RequestCallbackWrapper {
                    onSuccess {
                        if (it != null) {
                            //追加数据
                            mStatusViewByComment.showEmptyView()
                            mAdapter.addData(it.items)
                            // hasMore decides whether the adapter keeps offering load more or
                            // shows the end of the list.
                            if (it.hasMore) {
                                //完成本次加载更多 并等待回调
                                mAdapter.loadMoreComplete()
                            } else {
                                //完成本次加载并显示没有更多数据
                                mAdapter.loadMoreEnd()
                            }
                            // Storing the new page makes the next call request the page after this
                            // one.
                            mPageBean = it
                        }
                    }

                    onErr { code, message ->
                        mAdapter.loadMoreFail()
                        return@onErr false
                    }
                })

    }


    fun Int.formatNum(): String {
        // For example, 1000 gives "999+" and 999 gives "999".
        return if (this > 999) "999+" else this.toString()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst)
            loadData()
    }
}
