/*
 * Wraps an existing data view so it can be swapped with loading, error and empty views in the same
 * spot of the layout. Construction removes the data view from its parent and puts a FrameLayout at
 * the same index with the original layout params. It then moves the data view inside that frame
 * and caches it under status 2. Later show calls go through showViewByStatus, which builds each
 * missing view once through the StatusAdapter, caches it and makes it the frame's only child. A
 * network observer on a LifecycleOwner activity calls retry when connectivity returns during the
 * error state.
 */
package com.talvania.basic.widget

import android.animation.LayoutTransition
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.forEachIndexed
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talvania.basic.base.ILoadingView
import com.talvania.basic.helper.NetWorkLiveData
import com.talvania.basic.utils.L
import com.talvania.basic.utils.toActivity
import org.jetbrains.anko.matchParent

class StatusView private constructor(
    private val dataView: View,
    private val adapter: StatusAdapter,
    private val retryListener: (() -> Unit)?,
) : ILoadingView {
    private val mParent: ViewGroup
    private val mDataViewParent: ViewGroup
    private val mCacheStatusView = SparseArray<View>(4) //状态-缓存
    private var mDataViewIndex: Int
    /**
     * Given to the frame so the wrapper takes the data view's exact place and size in the parent.
     */
    private val mDataViewOriginalLp: ViewGroup.LayoutParams

    /**
     * Starts at 0 even though the data view is showing, so the first showDataView still swaps it
     * back in.
     */
    override var currStatus = 0
        private set

    init {
        // The data view must already have a parent; a view without one makes this cast throw.
        mDataViewParent = dataView.parent as ViewGroup
        mDataViewOriginalLp = dataView.layoutParams
        //index
        var dataViewIndex = -1
        // Records the data view's position so the wrapper can be inserted at the same index.
        mDataViewParent.forEachIndexed { index, view ->
            if (dataView == view) dataViewIndex = index
        }
        mDataViewIndex = dataViewIndex
        //动画
        mDataViewParent.layoutTransition = LayoutTransition()
        //包裹
        mParent = FrameLayout(mDataViewParent.context)
        mParent.layoutTransition = LayoutTransition()
        mDataViewParent.apply {
            // Removing first and then adding at the same index keeps the sibling order unchanged.
            removeViewAt(mDataViewIndex) //移除
            addView(mParent, mDataViewIndex, mDataViewOriginalLp) //添加目标父控件
        }
        // Inside the frame the data view simply fills it, because the original sizing now belongs
        // to the frame.
        mParent.addView(dataView, ViewGroup.LayoutParams(matchParent, matchParent))
        // Cached so that showDataView restores the original view instead of asking the adapter for
        // one.
        mCacheStatusView.put(2, dataView)

        //网络切换监听
        val activity = dataView.context.toActivity()
        if (activity != null && activity is LifecycleOwner) {
            val observer = Observer<Boolean> { connected ->
                //3: 错误状态
                if (currStatus == 3 && connected) {
                    // Retries only for a reconnect (true) while the error view is showing.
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
        showViewByStatus(2)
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
        if (currStatus == status) {
            return
        }
        var v = mCacheStatusView.get(status)
        if (v == null) {
            v = adapter.getView(status, mParent)
            // Each status view is built once and reused on later switches.
            mCacheStatusView.put(status, v)
        }
        if (v is ErrView) {
            // Error views get the same retry callback that the network observer uses.
            v.setRetryListener(retryListener)
        }
        (v.parent as? ViewGroup)?.removeView(v)
        // A view can have only one parent, so it is taken out of any previous parent before the
        // frame is cleared and refilled.
        mParent.removeAllViews()
        mParent.addView(v, ViewGroup.LayoutParams(matchParent, matchParent))
        currStatus = status
    }

    fun getRootView(): ViewGroup {
        return mParent
    }

    fun isSuccess(): Boolean {
        // Both data (2) and empty (4) count as a finished load.
        return if (currStatus == 2) {
            true
        } else currStatus == 4
    }

    interface ErrView {
        fun setRetryListener(retryListener: (() -> Unit)?)
    }

    interface StatusAdapter {
        fun getView(status: Int, parent: ViewGroup): View
    }

    class Builder @JvmOverloads constructor(
        val dataView: View? = null,
        val adapter: StatusAdapter? = null,
        val retryListener: (() -> Unit)? = null,
    ) {

        /**
         * dataView and adapter are both required; a missing one throws IllegalArgumentException
         * here at build time instead of failing later.
         */
        fun build(): StatusView {
            return StatusView(
                dataView ?: throw IllegalArgumentException("dataView  不能为null"),
                adapter ?: throw IllegalArgumentException("adapter  不能为null"),
                retryListener)
        }
    }

}
