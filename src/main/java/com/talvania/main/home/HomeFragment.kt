/*
 * Home screen fragment that inflates main_fragment_home through data binding, reports a screen
 * view when set up, and turns four text views into throttled links that open fixed ARouter paths.
 * Pull-to-refresh and onScrollTopAndRefresh both end in onRefresh, which calls the empty loadData
 * and then finishes the refresh at once. onScrollTopAndRefresh first scrolls svContent back to the
 * top. getLayoutView must run before init, because init reads the lateinit mDataBinding.
 */
package com.talvania.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.commonui.home.BaseCommonFragment
import com.talvania.main.R
import com.talvania.main.databinding.MainFragmentHomeBinding

/**
 * 首页：各查询入口；双击首页 tab 回到顶部并刷新
 */
class HomeFragment : BaseCommonFragment() {

    private lateinit var mDataBinding: MainFragmentHomeBinding

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.main_fragment_home, container, false)
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        MebSensorsDataHelper.app_view_screen("首页")
        // Assumes the layout's root is a SmartRefreshLayout; any other root throws a
        // ClassCastException here.
        mSmartRefreshLayout = mDataBinding.root as SmartRefreshLayout
        mSmartRefreshLayout.setOnRefreshListener(::onRefresh)
        // 三个表单入口与城市机构排行
        mDataBinding.tvCityRank.throttleClicks { open("/concessions/cpt_activity_city_organization_rank_list") }
        mDataBinding.tvVerity.throttleClicks { open("/mainapp_offer/_cpt_main_app_activity_verity_path") }
        mDataBinding.tvPublicPraise.throttleClicks { open("/mainapp_offer/_cpt_main_app_activity_public_praise_path") }
        mDataBinding.tvBeautyScheme.throttleClicks { open("/mainapp_offer/_cpt_main_app_activity_beauty_scheme_path") }
    }

    private fun open(path: String) {
        // A new CustomNavigateCallback is made for each navigation.
        ARouter.getInstance().build(path).navigation(mContext, CustomNavigateCallback())
    }

    override fun loadData() {
    }

    override fun onScrollTopAndRefresh() {
        super.onScrollTopAndRefresh()
        mDataBinding.svContent.smoothScrollTo(0, 0)
        onRefresh(mSmartRefreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
        finishRefreshLayout()
    }
}
