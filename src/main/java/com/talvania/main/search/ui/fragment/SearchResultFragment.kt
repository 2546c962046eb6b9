/*
 * Search result screen with two tabs, organization (index 0) and doctor (index 1), each shown as a
 * child fragment in flResult. init wires both tab labels to showResult and opens index 0.
 * showResult recolors the labels, creates a new child fragment and hands it this fragment's
 * arguments.
 */
package com.talvania.main.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.utils.toColor
import com.talvania.main.R
import com.talvania.main.databinding.MainFragmentSearchResultBinding

/**
 * 搜索结果页：机构 / 医生两个结果页，参数 EXTRA_SEARCH_KEY 原样交给它们
 */
class SearchResultFragment : BaseFragment() {

    private lateinit var mDataBinding: MainFragmentSearchResultBinding

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.main_fragment_search_result, container, false)
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        mDataBinding.tvTabHospital.setOnClickListener { showResult(0) }
        mDataBinding.tvTabDoctor.setOnClickListener { showResult(1) }
        showResult(0)
    }

    override fun loadData() {

    }

    // 0 => 机构  1 => 医生
    private fun showResult(index: Int) {
        mDataBinding.tvTabHospital.setTextColor((if (index == 0) "#222222" else "#999999").toColor())
        mDataBinding.tvTabDoctor.setTextColor((if (index == 1) "#222222" else "#999999").toColor())
        val fragment = if (index == 0) SearchResultOrganizationFragment() else SearchResultDoctorFragment()
        fragment.arguments = arguments
        // Each tap, even on the tab already shown, builds a new fragment and replaces the old one,
        // so the list starts over. commit applies the change later, not at once.
        childFragmentManager.beginTransaction().replace(R.id.flResult, fragment).commit()
    }
}
