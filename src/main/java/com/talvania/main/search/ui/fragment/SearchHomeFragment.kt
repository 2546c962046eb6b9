/*
 * Shows a search start page with two tag flows: saved search history from a view model shared with
 * the host activity, and a fixed list of hot keywords. getLayoutView must run before init, because
 * init uses the binding it creates. Tapping a tag in either flow sends its text to the view
 * model's onSelected, and the delete button asks the view model to clear all keys.
 */
package com.talvania.main.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.main.R
import com.talvania.main.databinding.MainFragmentSearchHomeBinding
import com.talvania.main.search.adapter.SearchTagAdapter
import com.talvania.main.search.vm.SearchHistoryKeyViewModel

/**
 * 搜索首页
 *
 */
class SearchHomeFragment : BaseFragment() {
    
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * history.
     */
    private val mHistoryVm: SearchHistoryKeyViewModel by activityViewModels()
    /**
     * The history adapter is built on this exact list, so the observer refills it in place and
     * only needs to notify the adapter.
     */
    private val mHistoryList = ArrayList<String>()
    /**
     * The hot-tag listener looks up keywords by position in this list, so its order must match the
     * tags shown.
     */
    private val mHotList = arrayListOf(
        "双眼皮", "隆鼻", "隆胸", "吸脂",
        "热玛吉", "欧洲之星",
        "水光针","抗衰","植发", "祛眼袋",
        "脱毛","玻尿酸填充",
        "微针","超皮秒","牙齿矫正")
    
    lateinit var mDataBinding: MainFragmentSearchHomeBinding
    private lateinit var mHistoryAdapter: SearchTagAdapter

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(inflater,
            R.layout.main_fragment_search_home, container, false)
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        MebSensorsDataHelper.app_view_screen("搜索home页")
        mDataBinding.showHistory = false
        mDataBinding.flowHistory.setMaxLine(4)
        mHistoryAdapter = SearchTagAdapter(mHistoryList)
        mDataBinding.flowHistory.setAdapter(mHistoryAdapter)
        // On a null or empty list only the section is hidden, and the old entries stay in
        // mHistoryList.
        mHistoryVm.historyLiveData.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                mDataBinding.showHistory = false
            } else {
                mDataBinding.showHistory = true
                mHistoryList.clear()
                mHistoryList.addAll(it)
                mHistoryAdapter.notifyDataChanged()
            }
            mDataBinding.showHistory = mDataBinding.showHistory
        })
        mDataBinding.flowHot.setAdapter(SearchTagAdapter(mHotList))
        initListener()
        mDataBinding.showHistory = mDataBinding.showHistory
    }

    override fun loadData() {
        
    }

    private fun initListener() {
        mDataBinding.flowHistory.setOnTagClickListener { view, position, parent ->
            val key = mHistoryList[position]
            mHistoryVm.onSelected(key)
            false
        }

        mDataBinding.flowHot.setOnTagClickListener { view, position, parent ->
            val key: String = mHotList.get(position)
            mHistoryVm.onSelected(key)
            false
        }

        // If the view model then emits an empty list, the observer above hides the history
        // section.
        mDataBinding.btnDel.throttleClicks {
            mHistoryVm.delAllKey()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
