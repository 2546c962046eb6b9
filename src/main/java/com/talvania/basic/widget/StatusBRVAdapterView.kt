/*
 * Shows loading, error and empty states for a BaseQuickAdapter list inside a FrameLayout that is
 * installed as the adapter's empty view. Each show call passes a status code to showViewByStatus,
 * which asks the StatusAdapter for a view and swaps it in as the frame's only child. When the
 * hosting activity is a LifecycleOwner, a network LiveData observer calls the retry callback once
 * connectivity returns while the error state is shown.
 */
package com.talvania.basic.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.base.ILoadingView
import com.talvania.basic.helper.NetWorkLiveData
import com.talvania.basic.utils.L
import com.talvania.basic.utils.toActivity
import org.jetbrains.anko.matchParent

class StatusBRVAdapterView private constructor(
    ctx: Context,
    bqAdapter: BaseQuickAdapter<*, *>,
    private val adapter: StatusView.StatusAdapter,
    private val retryListener: (() -> Unit)?,
) : ILoadingView {

    /**
     * Looked up by status code before the adapter is asked to build a view.
     */
    private val mCacheStatusView = SparseArray<View>(4) //状态-缓存
    private val mParent: FrameLayout
    /**
     * 0 until the first show call; the calls below use 1 for loading, 3 for error and 4 for empty.
     */
    override var currStatus = 0
        private set

    init {
        mParent = FrameLayout(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }
        //动画
        mParent.layoutTransition = LayoutTransition()
        //设置空布局
        bqAdapter.setEmptyView(mParent)
        // Without this the adapter would not display the frame when the list has no items.
        bqAdapter.isUseEmpty(true)
        //网络切换监听
        val activity = ctx.toActivity()
        if (activity != null && activity is LifecycleOwner) {
            val observer = Observer<Boolean> { connected ->
                //3: 错误状态
                if (currStatus == 3 && connected) {
                    // Retries only for a reconnect (true) while the error view is up; other
                    // transitions are ignored.
                    retryListener?.invoke()
                }
            }
            L.logd("observer:hashCode:${observer.hashCode()}")
            NetWorkLiveData.observe(activity, observer)
        }
    }

    override fun showLoading() {
        showViewByStatus(1)
    }

    override fun showDataView() {
        // The list shows data rows itself, so the data state here means the empty frame, status 4.
        showEmptyView()
    }

    fun showErrorView() {
        showViewByStatus(3)
    }

    override fun stopLoading() {
    }

    override fun showErrorView(errCode: Int, errMsg: String) {
        showErrorView()
    }

    fun showEmptyView() {
        showViewByStatus(4)
    }


    private fun showViewByStatus(status: Int) {
        // Asking for the current status again does nothing, so the view is not rebuilt or
        // re-added.
        if (currStatus == status)
            return
        var v = mCacheStatusView.get(status)
        if (v == null) {
            v = adapter.getView(status, mParent)
        }

        if (v is StatusView.ErrView) {
            v.setRetryListener(retryListener)
        }

        (v.parent as? ViewGroup)?.removeView(v)
        // A view can have only one parent, so it is taken out of any previous parent before the
        // frame is cleared and refilled.
        mParent.removeAllViews()
        mParent.addView(v, ViewGroup.LayoutParams(matchParent, matchParent))
        currStatus = status
    }

    fun getRootView(): View {
        return mParent
    }

    fun isSuccess(): Boolean {
        // Both data (2) and empty (4) count as a finished load; loading, error and the initial 0
        // do not.
        return if (currStatus == 2) {
            true
        } else currStatus == 4
    }

    fun isLoading(): Boolean {
        return currStatus == 1
    }

    class Builder @JvmOverloads constructor(
        val ctx: Context,
        val bqAdapter: BaseQuickAdapter<*, *>,
        val adapter: StatusView.StatusAdapter,
        val retryListener: (() -> Unit)? = null,
    ) {

        fun build(): StatusBRVAdapterView {
            return StatusBRVAdapterView(ctx, bqAdapter, adapter, retryListener)
        }
    }

}
