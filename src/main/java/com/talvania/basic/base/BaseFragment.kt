/*
 * Base fragment that builds its root view once and reuses it whenever the view is recreated. It
 * calls init once per instance from onActivityCreated and calls loadData only on the first
 * onResume. onAttach requires the host to be a BaseActivity. Resume, pause, hidden, view-created
 * and user-visible-hint events are reported to the Sensors Analytics fragment tracker.
 */
package com.talvania.basic.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.talvania.basic.utils.L
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

abstract class BaseFragment : Fragment(), IView {
    lateinit var mContext: Context
        protected set
    var mHandler: Handler = Handler(Looper.getMainLooper())

    private var isInit = false
    private var isFirstLoad = true
    var rootView: View? = null
    /**
     * Set in onAttach by casting the context; attaching to a host that is not a BaseActivity
     * throws ClassCastException.
     */
    protected lateinit var mActivity: BaseActivity

    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView has built
     * rootView.
     */
    val contentView: View
        get() = requireNotNull(rootView)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as BaseActivity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When onCreateView runs again, for example on return from the back stack, the cached view
        // is returned instead of inflating a new one.
        if (rootView == null) {
            rootView = getLayoutView(inflater, container, savedInstanceState)
        }
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pairs with the cached rootView: init already set up that view, so a repeated
        // onActivityCreated for the same instance must not run it again.
        if (isInit) {
            return
        }
        isInit = true
        init(savedInstanceState)
    }

    /**
     * Clears isFirstLoad before calling loadData. The first onResume therefore passes true and
     * loads, and the second passes false and does nothing.
     */
    open fun loadDataFirst(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            this.isFirstLoad = false
            loadData()
        }
    }


    override fun onResume() {
        super.onResume()
        loadDataFirst(isFirstLoad)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        L.logd("BaseFragment.onActivityResult: requestCode = $requestCode, resultCode = $resultCode")
    }

    /**
     * By default this only logs both ids; subclasses override it to reload content for them.
     */
    open fun refreshByActivity(configId: String, projectId: String){
        L.logd("refreshByActivity           $configId    $projectId")
    }

    override fun isUseDefaultImmersion(): Boolean {
        return false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
