/*
 * Binds hospital search results to rows and, on tap, opens a detail URL through the browse route.
 * convert fills name, address, logo and an optional project line; the throttled click logs the
 * URL, attaches the hospital's fields as extras, records an analytics screen view and then
 * navigates. Each extra is read from the bound searchHospital when the click happens.
 */
package com.talvania.main.search.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.LibApplication
import com.talvania.basic.adapter.databinding.DataBindingViewHolder
import com.talvania.basic.net.callback.SearchHospitalBean
import com.talvania.basic.utils.L
import com.talvania.basic.utils.loadImageOrGif
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.contans.H5UrlManager
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.common.utils.FormatUtils
import com.talvania.main.R
import com.talvania.main.databinding.ItemSearchHospitalBinding

class SearchHospitalAdapter : BaseQuickAdapter<SearchHospitalBean, DataBindingViewHolder>
(R.layout.item_search_hospital) {
    override fun convert(holder: DataBindingViewHolder, searchHospital: SearchHospitalBean) {
        val dataBinding = holder.getDataBinding<ItemSearchHospitalBinding>()
        // A holder without a binding leaves the row unfilled and without a click listener.
        dataBinding?.run {
            tvHospitalName.text = searchHospital.name
            tvHospitalAddress.text = searchHospital.address
            ivHospitalCover.loadImageOrGif(searchHospital.logo)

            // The empty branch clears text that a recycled row may still show.
            if (searchHospital.setupProjects.isNullOrEmpty()) {
                tvHospitalProject.text = ""
            } else {
                tvHospitalProject.text =
                    "开展项目:" + FormatUtils.formatProjectWithArray(searchHospital.setupProjects)
            }
            root.throttleClicks {
                val context = LibApplication.context
                val postcard = ARouter.getInstance().build("/browse_activity/cpt_app_activity_browse_path")
                L.logd("H5UrlManager" + H5UrlManager.getSearchDetail(searchHospital.id))
                postcard.withString("EXTRA_URL", H5UrlManager.getSearchDetail(searchHospital.id))
                postcard.withBoolean("EXTRA_BOOLEAN", true)
                postcard.withString("EXTRA_ID", searchHospital.id)
                postcard.withString("EXTRA_NAME", searchHospital.name)
                postcard.withString("EXTRA_ADDRESS", searchHospital.address)
                // EXTRA_PROJECT is formatted from setupProjects without the empty check used for
                // the row text, so for null or empty lists its value is whatever
                // formatProjectWithArray returns.
                postcard.withString("EXTRA_PROJECT", FormatUtils.formatProjectWithArray(searchHospital.setupProjects))
                postcard.withString("EXTRA_PICTURE", searchHospital.logo)

                //搜搜结果页——点击结果，跳转到机构详情页
                MebSensorsDataHelper.app_view_screen("机构详情页")
                postcard.navigation(context, CustomNavigateCallback())
            }
        }
    }
}
