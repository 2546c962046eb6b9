/*
 * Handles the confirm button of the logout dialog. It records an analytics click, starts the view
 * model's logout request and observes its result with the activity as lifecycle owner. Results are
 * routed through SettingLogOutCallback.
 */
package com.talvania.main.mine.ui.activity

import android.content.DialogInterface
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.common.sensors.MebSensorsDataHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SettingLogOutConfirmListener(val logOutClick: SettingActivityLogOutClick) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        MebSensorsDataHelper.clickRecommand("设置页", "", "确认")
        logOutClick.activity.mLogOutViewModel.logOut().observe(
            logOutClick.activity,
            RequestCallbackWrapper<Boolean>(
                listener = SettingLogOutCallback(this)
            )
        )
        // The dialog click is reported to the analytics SDK after the request has been started.
        SensorsDataAutoTrackHelper.trackDialog(di, i)
    }
}
