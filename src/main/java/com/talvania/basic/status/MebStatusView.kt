/*
 * Switches a container between status views that an IMebStatusAdapter builds lazily and that are
 * cached by status code (1 loading, 2 data, 3 error, 4 empty). Builder picks the adapter and a
 * wrapper: either a plain View is moved into a new FrameLayout in its old slot, or a FrameLayout
 * becomes a BaseQuickAdapter's empty view. Every show call ends in showViewByStatus, which makes
 * the chosen view the container's only child. The Builder sets the adapter and the container
 * before returning.
 */
package com.talvania.basic.status

import android.animation.LayoutTransition
import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import org.jetbrains.anko.matchParent

@Suppress("UNCHECKED_CAST")
/**
 * 加载状态View
 * 状态值：0 默认，1 加载中，2 成功，3 失败，4 空
 */
abstract class MebStatusView : IMebStatusView {

    companion object {

        /**
         * Fallback for Builder.build when no adapter is passed; build throws if both are null.
         */
        private var defAdapter: IMebStatusAdapter? = null

        fun setDefaultAdapter(adapter: IMebStatusAdapter) {
            this.defAdapter = adapter
        }

    }

    /** 当前加载状态 **/
    final override var currStatus: Int = 0
        /**
         * Starts at 0, which no show method uses, so the first show call always switches.
         */
        private set

    /**
     * Filled on first use of each status, so each status view is created once.
     */
    protected val mCacheStatusView = SparseArray<View>(4)

    /** 状态界面 ViewGroup **/
    private lateinit var wapper: ViewGroup

    /** 状态界面显示逻辑接口 **/
    private lateinit var mAdapter: IMebStatusAdapter

    private var mRetryListener: (() -> Unit)? = null

    /**
     * Both subclasses call this from init; wapper is lateinit, so showing a status before it is
     * set throws.
     */
    fun wrap(wrap: ViewGroup) {
        this.wapper = wrap
    }

    override fun showLoading() {
        showViewByStatus(1)
    }

    override fun stopLoading() {
    }

    override fun showDataView() {
        showViewByStatus(2)
    }

    open fun showErrorView() {
        showViewByStatus(3)
    }

    /**
     * Switching first puts the error view in the cache; the message still updates if the error
     * status was already shown.
     */
    override fun showErrorView(errCode: Int, errMsg: String) {
        showErrorView()
        val errView = mCacheStatusView[3]
        if (errView is IMebStatusErrView) {
            errView.showErr(errCode, errMsg)
        }
    }

    open fun showEmptyView() {
        showViewByStatus(4)
    }

    override fun setStatusAdapter(adapter: IMebStatusAdapter) {
        this.mAdapter = adapter
    }

    override fun setStatusRetryListener(retryListener: (() -> Unit)?) {
        this.mRetryListener = retryListener
    }

    private fun showViewByStatus(status: Int) {
        // Repeating the current status does nothing, so calling showLoading twice attaches the
        // view only once.
        if (currStatus == status) return
        val targetView = mCacheStatusView[status]
            ?: mAdapter.getView(status, wapper).also { mCacheStatusView.put(status, it) }

        if (targetView is IMebStatusErrView) {
            targetView.setRetryListener(mRetryListener)
        }

        // A view that still has a parent, such as the wrapped data view, must be detached or
        // addView throws.
        val parent = targetView.parent as? ViewGroup
        parent?.removeView(targetView)
        wapper.removeAllViews()
        wapper.addView(targetView, ViewGroup.LayoutParams(matchParent, matchParent))
        currStatus = status
    }

    /**
     * 是否成功状态,即[currStatus]为 成功或空时，返回true
     */
    fun isSuccess() = currStatus == 2 || currStatus == 4

    /**
     * 是否加载状态,即[currStatus]为 加载时，返回true
     */
    fun isLoading() = currStatus == 1

    /**
     * When view is given it wins; otherwise ctx and bqAdapter are both needed.
     */
    class Builder @JvmOverloads constructor(
        private val ctx: Context? = null,
        private val view: View? = null,
        private val bqAdapter: BaseQuickAdapter<*, *>? = null,
        private val adapter: IMebStatusAdapter? = null,
        private val retryListener: (() -> Unit)? = null
    ) {

        fun build(): MebStatusView =
            (adapter ?: defAdapter ?: throw IllegalArgumentException("adapter 必须设置一个 2"))
                .let { apdr ->
                    if (view == null && ctx != null && bqAdapter != null) {
                        MebStatusViewWrapperBRVAdapter(ctx, bqAdapter).apply {
                            setStatusAdapter(apdr)
                            setStatusRetryListener(retryListener)
                        }
                    } else if (view != null) {
                        MebStatusViewWrapperView(view).apply {
                            setStatusAdapter(apdr)
                            setStatusRetryListener(retryListener)
                        }
                    } else throw IllegalArgumentException("参数错误")
                }

    }

    /**
     * 对普通View进行状态包装处理
     */
    private class MebStatusViewWrapperView(private val view: View) : MebStatusView() {

        /** 原始View的LayoutParams **/
        private var mDataViewOriginalLp: ViewGroup.LayoutParams
        private var mWrapperView: ViewGroup

        init {

            // Pre-seeding key 2 makes showDataView reuse the original view instead of asking the
            // adapter.
            mCacheStatusView.put(2, view)

            // The view must already sit in a ViewGroup, or this cast throws.
            val originParent: ViewGroup = view.parent as ViewGroup
            mDataViewOriginalLp = view.layoutParams
            var index = -1

            for (i in 0 until originParent.childCount) {
                if (view == originParent.getChildAt(i)) {
                    index = i
                }
            }

            originParent.layoutTransition = LayoutTransition()


            //包装的父级View 允许layoutTransition
            mWrapperView = FrameLayout(originParent.context)
            mWrapperView.layoutTransition = LayoutTransition()

            // The wrapper takes the view's index and original layout params, so a view at index 2,
            // for example, is replaced by the FrameLayout at index 2.
            originParent.removeViewAt(index)
            originParent.addView(mWrapperView, index, mDataViewOriginalLp)
            mWrapperView.addView(
                view, ViewGroup.LayoutParams(matchParent, matchParent)
            )

            wrap(mWrapperView)
        }
    }


    /**
     * 对使用[BaseQuickAdapter]设置空布局进行显示处理
     */
    private class MebStatusViewWrapperBRVAdapter(private val ctx: Context, private val adapter: BaseQuickAdapter<*, *>) : MebStatusView() {

        init {
            // 包装空View的外布局 强行开启LayoutTransition动画
            val warpEmptyView = FrameLayout(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                layoutTransition = LayoutTransition()
            }

            adapter.apply {
                setEmptyView(warpEmptyView)
                isUseEmpty(true)
            }

            wrap(warpEmptyView)
        }

        /**
         * Here data maps to status 4, the empty-view slot, which isSuccess still counts as
         * success.
         */
        override fun showDataView() {
            super.showEmptyView()
        }

    }
}
