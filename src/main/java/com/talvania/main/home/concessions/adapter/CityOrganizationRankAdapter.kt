/*
 * Fills each ranked hospital row from a CLHospitalBean: logo, a tag icon picked by the diamond
 * flag, name, tags, address, stats, a colored popularity label and a star rating. The first three
 * list positions also get a medal image. A tap on the row passes through the login filter and then
 * routes to a web detail page built from the bean id. formatRating exists only to turn the
 * popularity index into the rating bar value.
 */
package com.talvania.main.home.concessions.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.adapter.databinding.DataBindingViewHolder
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.loadImage
import com.talvania.basic.utils.setVisibleOrGone
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.visible
import com.talvania.common.bean.CLHospitalBean
import com.talvania.common.contans.H5UrlManager
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.commonui.util.LoginFilter
import com.talvania.main.R
import com.talvania.main.databinding.ItemCityOrganizationRankViewBinding

class CityOrganizationRankAdapter(val projectName: String = ""): BaseQuickAdapter<CLHospitalBean,
        DataBindingViewHolder>(R.layout.item_city_organization_rank_view) {
    override fun convert(bvh: DataBindingViewHolder, bean: CLHospitalBean) {
        bvh.getDataBinding<ItemCityOrganizationRankViewBinding>()?.apply {
            ivHospitalPic.loadImage(bean.logo, R.drawable.bg_placeholder_organization)
            if (bean.isBeautifulDiamond) {
                ivOrganizationTag.setImageResource(R.mipmap.icon_city_organization_rank_meizuan)
            } else {
                ivOrganizationTag.setImageResource(R.mipmap.icon_city_organization_rank_hot)
            }
            tvHospitalName.text = bean.name
            tvHospitalTag.text = bean.tags
            // The tag view is hidden when tags are null or empty, so an empty tag leaves no blank
            // gap in the row.
            tvHospitalTag.setVisibleOrGone(!bean.tags.isNullOrEmpty())
            tvAddress.text = bean.address
            tvSearchHot.text = "搜索热度: ${bean.searchHeat}"
            tvApplauseRate.text = "好评率: ${bean.favorableRate}"
            tvPrice.text = bean.perCapitaTransactionPrice.toString()
            val builder = SpannableStringBuilder()
            val popularityIndexStr = SpannableString.valueOf("人气指数: ${bean.popularityIndex}")
            // Everything from offset 5 to the end is colored: the space after the colon plus the
            // index value. The label prefix keeps the default color.
            popularityIndexStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#F75243")),
                5,
                popularityIndexStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvRating.text = builder.append(popularityIndexStr)
            ratingBar.rating = formatRating(bean.popularityIndex)
            // The position here skips header items, so the first data row is rank 0. The else
            // branch hides the medal because rows are recycled, and a reused top-three row would
            // otherwise keep its medal.
            when (bvh.getBindingAdapterPositionExcludeHeader()) {
                0 -> {
                    ivRankTag.visible()
                    ivRankTag.setImageResource(R.mipmap.icon_city_organization_rank_top1)
                }
                1 -> {
                    ivRankTag.visible()
                    ivRankTag.setImageResource(R.mipmap.icon_city_organization_rank_top2)
                }
                2 -> {
                    ivRankTag.visible()
                    ivRankTag.setImageResource(R.mipmap.icon_city_organization_rank_top3)
                }
                else -> ivRankTag.gone()
            }

            root.throttleClicks {
                LoginFilter.loginFilter {
                    ARouter.getInstance().build("/browse_activity/cpt_app_activity_browse_path")
                        .withString("EXTRA_URL", H5UrlManager.getContentHospitalDetail(bean.id))
                        .navigation(mContext, CustomNavigateCallback())
                }
            }
        }
    }

    // Rounds down to a half step: first decimal digit 5..9 adds 0.5 to the integer part
    private fun formatRating(rating: Float): Float {
        // The rating is handled through its string form. For example, 4.76 gives integer "4" and
        // decimals "76". The decimals are cut to "7", which lies in 5..9, so the result is 4.5.
        // For 3.2 the result is 3.0.
        val pointIndex = rating.toString().indexOf(".")
        val integerPart = rating.toString().substring(0, pointIndex)
        var decimalPart = rating.toString().substring(pointIndex + 1, rating.toString().length)
        // Only the first decimal digit is kept. Without this cut, 4.55 would test 55, which falls
        // outside 5..9, and would round to 4.0 instead of 4.5.
        if (decimalPart.length > 1) {
            decimalPart = decimalPart.substring(0, 1)
        }
        return if (decimalPart.toFloat() in 5.0f..9.0f) {
            integerPart.toFloat() + 0.5f
        } else {
            integerPart.toFloat()
        }
    }
}
