/*
 * Opens the form result screen, flagged with the verity type, once a submission succeeds.
 */
package com.talvania.main.verity

import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.main.form.FormResultActivity

internal class VerityActivitySubmitFormSuccessHandler(private val activity: VerityActivity) : Function1<Any?, Unit> {
    /**
     * The response data is ignored; only the activity's context is used to start navigation.
     */
    override fun invoke(data: Any?) {
        ARouter.getInstance()
            .build("/mainapp_offer/_cpt_main_app_activity_form_result_path")
            .withInt("EXTRA_ACTION", FormResultActivity.TYPE_VERITY)
            .navigation(activity.mContext, CustomNavigateCallback())

    }
}
