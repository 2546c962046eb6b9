/*
 * Shows the user's favorites in a RecyclerView with swipeable rows. Each onResume calls refresh,
 * which asks FavoriteViewModel for page 1 and observes the result through a RequestCallbackWrapper
 * that updates the refresh layout, the status view and the adapter together. The lazily created
 * adapter is shared by the RecyclerView and the status view. mDataBinding is set in getLayoutView
 * and read by init and refresh, so the layout must be inflated before either runs.
 */
package com.talvania.main.mine.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.widget.StatusBRVAdapterView
import com.talvania.commonui.favorite.vm.FavoriteViewModel
import com.talvania.commonui.loading.SmartStatusViewLoading
import com.talvania.commonui.statusview.SimpleStatusBRVAdapter
import com.talvania.commonui.weiget.SwipeItemLayout
import com.talvania.main.R
import com.talvania.main.databinding.ActivityFavoriteListBinding
import com.talvania.main.mine.adapter.FavoriteAdapter
import org.jetbrains.anko.dip

class MyFavoriteListActivity : BaseActivity() {

    private lateinit var mDataBinding: ActivityFavoriteListBinding
    private val mFavoriteViewModel by viewModels<FavoriteViewModel>()

    /**
     * Built lazily on the first refresh. The builder's trailing lambda calls refresh again, and
     * the empty state is centered horizontally with a 38dp top padding.
     */
    private val mStatusView by lazy {
        StatusBRVAdapterView.Builder(
            mContext,
            favoriteAdapter,
            SimpleStatusBRVAdapter("暂无收藏机构~", topPadding = dip(38), gravity = Gravity.CENTER_HORIZONTAL)
        ) {
            refresh()
        }.build()
    }
    val favoriteAdapter by lazy {
        FavoriteAdapter(this, this)
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.activity_favorite_list, container, false)
        return mDataBinding.root
    }

    override fun loadData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        mDataBinding.rvFavoriteList.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(mContext))
        mDataBinding.rvFavoriteList.adapter = favoriteAdapter
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun refresh() {
        mFavoriteViewModel.getFavoritesList(1).observe(
            this,
            RequestCallbackWrapper(
                SmartStatusViewLoading(mDataBinding.slRefresh, mStatusView, favoriteAdapter),
                listener = {
                    onSuccess {
                        // A null page leaves the current list as it is; otherwise setNewData
                        // replaces the whole list with page 1's items.
                        it?.let { page -> favoriteAdapter.setNewData(page.items) }
                    }
                })
        )
    }
}
