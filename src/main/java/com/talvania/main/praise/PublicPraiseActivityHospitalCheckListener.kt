/*
 * Keeps factorList in step with the hospital checkbox. Checking it adds the entry and unchecks
 * cbExample; unchecking it removes the entry. Either way the activity re-evaluates its button
 * status and reports the click.
 */
package com.talvania.main.praise

import android.widget.CompoundButton
import com.talvania.main.databinding.ActivityPublicPraiseFormLayoutBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

//关键因素的选择
internal class PublicPraiseActivityHospitalCheckListener(private val binding: ActivityPublicPraiseFormLayoutBinding, private val activity: PublicPraiseActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        if (checked) {
            activity.factorList.add("医院")
            // This mirrors the doctor listener, which clears cbPrice instead.
            binding.cbExample.isChecked = false
        } else {
            activity.factorList.remove("医院")
        }
        activity.setButtonStatus()
        SensorsDataAutoTrackHelper.trackViewOnClick(button)
    }

}
