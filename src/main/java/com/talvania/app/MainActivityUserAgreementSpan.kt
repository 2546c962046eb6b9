/*
 * Makes the user-agreement phrase a clickable span. A click routes to the agreement screen through
 * ARouter and is reported to Sensors Data.
 */
package com.talvania.app

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.utils.toColor
import com.talvania.basic.utils.throttleFirst
import com.talvania.common.utils.CustomNavigateCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MainActivityUserAgreementSpan(
    private val activity: MainActivity
) : ClickableSpan() {
    val func: (View) -> Unit = throttleFirst(2000L) {
        ARouter.getInstance().build("/app/cpt_activity_agreement")
            .navigation(activity.mContext, CustomNavigateCallback())
    }

    override fun onClick(widget: View) {
        func(widget)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    /**
     * Without a call to super, ClickableSpan's default link colour and underline are not applied;
     * only this red text colour is.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = "#F75243".toColor()
    }
}
