/*
 * Keeps the activity's factorList in step with the doctor checkbox. Checking it adds the entry and
 * unchecks cbPrice; unchecking it removes the entry. Either way the activity then re-evaluates its
 * button status and the click is reported to analytics.
 */
package com.talvania.main.praise

import android.widget.CompoundButton
import com.talvania.main.databinding.ActivityPublicPraiseFormLayoutBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class PublicPraiseActivityDoctorCheckListener(private val binding: ActivityPublicPraiseFormLayoutBinding, private val activity: PublicPraiseActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        if (checked) {
            activity.factorList.add("医生")
            // Clearing cbPrice here means this listener never leaves both boxes checked.
            binding.cbPrice.isChecked = false
        } else {
            activity.factorList.remove("医生")
        }
        activity.setButtonStatus()
        SensorsDataAutoTrackHelper.trackViewOnClick(button)
    }
}
