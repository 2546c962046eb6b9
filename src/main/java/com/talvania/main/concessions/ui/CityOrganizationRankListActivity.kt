/*
 * Shows ranked organisations for the current city, with one pager tab per project. The rank list
 * is requested once in loadData, and its projects supply both the tab titles and the fragments
 * behind them.
 */
package com.talvania.main.concessions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.common.helper.AreaInfoManager
import com.talvania.commonui.style.config
import com.talvania.main.R
import com.talvania.main.databinding.ActivityCityOrganizationRankListLayoutBinding
import com.talvania.main.home.concessions.vm.ConcessionalMessageViewModel

/**
 * 城市机构排行：当前城市，每个项目一个 tab（CityOrganizationListFragment）
 */
class CityOrganizationRankListActivity : BaseActivity() {

    /**
     * Assigned in getLayoutView. loadData reads it, so inflation must come first.
     */
    private lateinit var mDataBinding: ActivityCityOrganizationRankListLayoutBinding
    private val mViewModel by viewModels<ConcessionalMessageViewModel>()

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.activity_city_organization_rank_list_layout, container, false)
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    /**
     * The empty second argument is passed as is. Results are observed with this activity as
     * lifecycle owner.
     */
    override fun loadData() {
        // 项目 tab 取自排行接口返回的 projects
        mViewModel.getCityRankList(AreaInfoManager.getCurrentCityId(), "")
            .observe(this, RequestCallbackWrapper(listener = {
                onSuccess { bean ->
                    val projects = bean?.projects ?: return@onSuccess
                    // A null bean or null projects leaves the pager unconfigured. Titles and
                    // fragments share the index: projects A with id 3 and B with id 7 give tabs A
                    // and B, and tab 1 builds a fragment with 7 and B.
                    mDataBinding.magicIndicator.config(mDataBinding.viewPager, ArrayList(projects.map { it.name }), supportFragmentManager) {
                        CityOrganizationListFragment(projects[it].id, projects[it].name)
                    }
                }
            }))
    }
}
