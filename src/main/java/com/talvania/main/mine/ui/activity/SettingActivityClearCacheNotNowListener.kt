package com.talvania.main.mine.ui.activity

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object SettingActivityClearCacheNotNowListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        SensorsDataAutoTrackHelper.trackDialog(di, i)
    }
}
