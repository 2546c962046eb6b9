/*
 * Handles the submit click: it logs the click for analytics, then hands the form submission to
 * LoginFilter, passing itself so the action can reach the activity.
 */
package com.talvania.main.verity

import android.view.View
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.commonui.util.LoginFilter

internal class VerityActivitySubmitClick(val activity: VerityActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        //数据分析-点击
        MebSensorsDataHelper.clickRecommand("材料仪器真伪鉴别页", "", "立即鉴别")
        LoginFilter.loginFilter(block = VerityActivitySubmitFormAction(this))
    }
}
