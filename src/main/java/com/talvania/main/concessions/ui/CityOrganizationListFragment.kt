/*
 * Shows the organization list for one project in the current city. Constructor values go into the
 * fragment arguments, and getters read them back. init attaches a lazily built adapter to the
 * layout's RecyclerView. loadData creates the loading indicator, requests the city rank list
 * through the view model and observes the result. On success it fills the adapter, and when the
 * list is empty it adds an empty-state header.
 */
package com.talvania.main.concessions.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.px
import com.talvania.common.helper.AreaInfoManager
import com.talvania.commonui.loading.MebLoading
import com.talvania.main.R
import com.talvania.main.home.concessions.adapter.CityOrganizationRankAdapter
import com.talvania.main.home.concessions.vm.ConcessionalMessageViewModel
import org.jetbrains.anko.UI
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 城市-机构列表
 */
class CityOrganizationListFragment(
    projectId: String = "",
    projectName: String = ""
) : BaseFragment() {

    // 参数放在 arguments 中，系统重建 Fragment 时仍能取回
    init {
        arguments = Bundle().apply {
            putString("projectId", projectId)
            putString("projectName", projectName)
        }
    }

    /**
     * Both getters read the arguments on every access and fall back to an empty string. A fragment
     * without these keys therefore requests with an empty projectId.
     */
    val projectId: String get() = arguments?.getString("projectId").orEmpty()
    val projectName: String get() = arguments?.getString("projectName").orEmpty()

    private val mViewModel by viewModels<ConcessionalMessageViewModel>()

    private lateinit var mebLoading: MebLoading

    /**
     * projectName is read once, when the adapter is first created, so later argument changes do
     * not reach it.
     */
    private val mAdapter by lazy {
        CityOrganizationRankAdapter(projectName)
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_city_organization_list_layout, container, false)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The `!!` throws if this runs before the fragment's view exists.
        view!!.findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
    }

    override fun loadData() {
        // mebLoading is lateinit and is only assigned here, so it must be set before the callback
        // wrapper receives it.
        mebLoading = MebLoading(mContext)
        mViewModel.getCityRankList(AreaInfoManager.getCurrentCityId(), projectId)
            .observe(this, RequestCallbackWrapper(mebLoading) {
                onSuccess {
                    // A null result leaves the adapter unchanged, with no data and no empty-state
                    // header.
                    if (it != null) {
                        mAdapter.setNewData(it.hospitals)
                        // Show an empty-state header when there are no hospitals
                        if (it.hospitals.isNullOrEmpty())
                            // The header view is built in code: a 152×128 dip image, a 24px spacer
                            // and centered text, all inside a vertically centered layout.
                            mAdapter.addHeaderView(mContext.UI {
                                verticalLayout {
                                    bottomPadding = 48.px
                                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                                    gravity = Gravity.CENTER
                                    imageView(R.mipmap.image_empty_data_all) {
                                    }.lparams(dip(152), dip(128))
                                    view().lparams(matchParent, 24.px)
                                    textView("该分类下暂无机构哦~") {
                                        gravity = Gravity.CENTER_HORIZONTAL
                                    }.lparams(wrapContent, wrapContent)
                                }
                            }.view)
                    }
                }
            })
    }
}
