/*
 * Builds the push-message request from the activity's project name, chosen city and factor list,
 * and observes the reply with the activity as owner, passing it to the submit-form callback.
 */
package com.talvania.main.verity

import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.common.bean.RemarkDto
import com.talvania.common.bean.ReqUpdatePushMessageVo
import com.talvania.common.utils.FormatUtils

internal class VerityActivitySubmitFormAction(
    private val submitClick: VerityActivitySubmitClick
) : () -> Unit {
    override fun invoke() {
        val activity = submitClick.activity
        // mCity!! throws if no city has been chosen. The remark text joins the factors with "|",
        // so factors a and b read "a|b".
        val requestParms = ReqUpdatePushMessageVo(
            activity.projectName,
            activity.mCity!!.name,
            RemarkDto(
                activity.factorList,
                "您想鉴别的是：${FormatUtils.formatStringListToString(activity.factorList, "|")}，来自：材料仪器真伪鉴别",
                ""
            )
        )
        activity.mViewModel.updatePushMessage(requestParms)
            .observe(activity, RequestCallbackWrapper(listener = VerityActivitySubmitFormCallback(activity)))
    }
}
