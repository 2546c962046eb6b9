/*
 * Base fragment for home tabs that ties a SmartRefreshLayout and an activity-wide double-click
 * signal to each page. Every fragment of one activity observes the same DoubleClickViewModel, so
 * one post reaches all of them, but only the resumed one runs onScrollTopAndRefresh, which
 * subclasses override. loadDataFirst stops any running refresh before the base load runs.
 */
package com.talvania.commonui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.base.CommonFragmentRefreshListener
import com.talvania.basic.utils.L
import com.talvania.commonui.home.vm.DoubleClickViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class BaseCommonFragment : BaseFragment(), CommonFragmentRefreshListener {
    /**
     * Set by subclasses; finishRefreshLayout checks isInitialized, so calling it before assignment
     * does nothing.
     */
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private val mDoubleClickVm: DoubleClickViewModel by activityViewModels()
    private val mDoubleObserver by lazy {
        Observer<Boolean> {
            // LiveData replays its latest value when a page starts, before it is resumed, so pages
            // opening after a double click skip it here.
            if (isResumed) {
                onScrollTopAndRefresh()
            }
        }
    }

    override fun loadDataFirst(first: Boolean) {
        finishRefreshLayout()
        super.loadDataFirst(first)
    }

    fun finishRefreshLayout() {
        if (this::mSmartRefreshLayout.isInitialized) {
            mSmartRefreshLayout.finishRefresh()
        }
    }

    /**
     * 由外部注入的处理界面刷新事件
     */
    public var refreshInvoke: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bound to the fragment's lifecycle, so the observer is removed when the fragment is
        // destroyed.
        mDoubleClickVm.homeDoubleClickLiveData.observe(this, mDoubleObserver)
        super.onCreate(savedInstanceState)
    }

    protected open fun onScrollTopAndRefresh() {
        L.logd("autoRefresh:${this::class.java.canonicalName}")
    }

    override fun onStart() {
        super.onStart()
        L.logd("当前: ${this::class.java.canonicalName}  onStart")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        L.logd("当前: ${this::class.java.canonicalName}  onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        L.logd("当前: ${this::class.java.canonicalName}  onResume")
    }

    override fun onPause() {
        super.onPause()
        L.logd("当前: ${this::class.java.canonicalName} onPause")
    }
}
