/*
 * Binds doctor search results to rows and opens a doctor detail URL through the browse route on
 * tap. BaseQuickAdapter calls convert for each bound row, which fills name, hospital, head image
 * and an optional project line, then sets a throttled click listener.
 */
package com.talvania.main.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.LibApplication
import com.talvania.basic.adapter.databinding.DataBindingViewHolder
import com.talvania.basic.net.callback.SearchDoctorBean
import com.talvania.basic.utils.loadImageOrGif
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.contans.H5UrlManager
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.common.utils.FormatUtils
import com.talvania.main.R
import com.talvania.main.databinding.ItemSearchDoctorBinding

class SearchDoctorAdapter : BaseQuickAdapter<SearchDoctorBean, DataBindingViewHolder>
(R.layout.item_search_doctor) {
    override fun convert(holder: DataBindingViewHolder, searchDoctor: SearchDoctorBean) {
        val dataBinding = holder.getDataBinding<ItemSearchDoctorBinding>()
        // If the holder yields no binding, the row is left unfilled and gets no click listener.
        dataBinding?.run {
            tvDoctorName.text = searchDoctor.name
            tvDoctorHospital.text = searchDoctor.hospitalName
            ivDoctorCover.loadImageOrGif(searchDoctor.headImage)
            // Writing an empty string instead of skipping clears project text left over from a
            // recycled row.
            if (searchDoctor.expertProjects.isNullOrEmpty()) {
                tvDoctorProject.text = ""
            } else {
                tvDoctorProject.text =
                    "开展项目:" + FormatUtils.formatProjectWithArray(searchDoctor.expertProjects)
            }
            root.throttleClicks {
                // The click navigates with the application context, not the row's view context.
                val context = LibApplication.context
                val postcard = ARouter.getInstance().build("/browse_activity/cpt_app_activity_browse_path")
                postcard.withString("EXTRA_URL", H5UrlManager.getDoctorDetail(searchDoctor.id))
                postcard.navigation(context, CustomNavigateCallback())
            }

        }
    }
}
