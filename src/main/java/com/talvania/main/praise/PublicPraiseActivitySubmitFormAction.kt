/*
 * Builds and sends the submit request for PublicPraiseActivity and opens the result page on
 * success. It reads the activity's project name, city and factors through submitClick.activity and
 * wraps them in a ReqUpdatePushMessageVo. It then observes the view model's reply against the
 * activity's lifecycle.
 */
package com.talvania.main.praise

import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.common.bean.RemarkDto
import com.talvania.common.bean.ReqUpdatePushMessageVo
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.common.utils.FormatUtils
import com.talvania.main.form.FormResultActivity

internal class PublicPraiseActivitySubmitFormAction(
    private val submitClick: PublicPraiseActivitySubmitClick
) : () -> Unit {
    override fun invoke() {
        val activity = submitClick.activity
        // mCity!! relies on setButtonStatus enabling submit only once a city is chosen, and a null
        // city here throws. The factors are sent twice: as the list itself, and joined with "|"
        // into the summary text.
        val requestParms = ReqUpdatePushMessageVo(
            activity.projectName,
            activity.mCity!!.name,
            RemarkDto(
                activity.factorList,
                "您想查询的是：${FormatUtils.formatStringListToString(
                    activity.factorList,
                    "|"
                )}，来自：全国口碑医院医生查询",
                ""
            )
        )
        activity.mViewModel.updatePushMessage(
            requestParms
        ).observe(
            activity,
            RequestCallbackWrapper {
                // Only a success result is handled; it navigates from the activity's context to
                // the form result route.
                onSuccess {
                    ARouter.getInstance()
                        .build("/mainapp_offer/_cpt_main_app_activity_form_result_path")
                        .withInt("EXTRA_ACTION", FormResultActivity.TYPE_PUBLIC_PRAISE)
                        .navigation(activity.mContext, CustomNavigateCallback())
                }
            }
        )
    }
}
