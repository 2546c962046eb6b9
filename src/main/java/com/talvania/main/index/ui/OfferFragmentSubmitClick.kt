/*
 * Handles the quote button. It logs the click, then behind the login check sends the chosen style,
 * factors and note as a push message update. It also requests a price range for the project and
 * opens one of two result screens depending on the prices.
 */
package com.talvania.main.index.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.common.bean.RemarkDto
import com.talvania.common.bean.ReqUpdatePushMessageVo
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.common.utils.FormatUtils
import com.talvania.commonui.util.LoginFilter
import com.talvania.main.databinding.MainFragmentOfferBinding

/**
 * 获取报价点击回调
 */
internal class OfferFragmentSubmitClick(
    private val binding: MainFragmentOfferBinding,
    private val fragment: OfferFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        MebSensorsDataHelper.clickRecommand("报价器页", "", "立即获取报价")
        // The body runs only when LoginFilter lets it through, and mCity must already be set
        // because it is read with !! here and in the result.
        LoginFilter.loginFilter {
            // Joins the style label, the factors separated by | and the trimmed description into
            // one remark.
            val remark = "您喜欢的风格：${binding.tvStyle.text}" +
                    ",选择机构时关注的因素：${FormatUtils.formatStringListToString(fragment.factorList, "|")}" +
                    ",备注：${binding.edtDesc.text.toString().trim()},来自：整形报价器"
            val updateVo = ReqUpdatePushMessageVo(
                intentionProject = fragment.projectName,
                municipalName = fragment.mCity!!.name,
                remarkDto = RemarkDto(
                    institutionalFactors = fragment.factorList,
                    remark = remark,
                    style = binding.tvStyle.text.toString()
                )
            )
            fragment.mViewModel.updatePushMessage(updateVo)
                .observe(
                    fragment,
                    RequestCallbackWrapper(listener = {
                        onSuccess { }
                    })
                )

            // Sent without waiting for the update above, so the two replies may arrive in either
            // order.
            fragment.mViewModel.submitOffer(SecondProjectId = fragment.projectId)
                .observe(fragment, RequestCallbackWrapper(listener = {
                    onSuccess { result ->
                        result?.run {
                            // Only when both bounds are exactly 0.0 does the empty result screen
                            // open; 0.0 and 500.0 still go to the normal result screen.
                            if (minPrice == 0.0 && maxPrice == 0.0) {
                                ARouter.getInstance()
                                    .build("/mainapp_offer/_cpt_main_app_activity_offer_result_empty_path")
                                    .navigation(fragment.mContext, CustomNavigateCallback())
                            } else {
                                // Passes the project, the city and both bounds to the result
                                // screen as extras.
                                ARouter.getInstance()
                                    .build("/mainapp_offer/_cpt_main_app_activity_offer_result_path")
                                    .withString("PROJECT", fragment.projectName)
                                    .withString("CITY", fragment.mCity!!.name)
                                    .withDouble("MINPRICE", minPrice)
                                    .withDouble("MAXPRICE", maxPrice)
                                    .navigation(fragment.mContext, CustomNavigateCallback())
                            }
                        }
                    }
                })
                )
        }
    }
}
