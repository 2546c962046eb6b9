/*
 * Keeps the agreement dialog's accept button enabled only while the checkbox is checked. It logs
 * each change and reports it to Sensors Data as a view click.
 */
package com.talvania.app

import android.widget.CompoundButton
import com.talvania.app.databinding.MainDialogAgreementBinding
import com.talvania.basic.utils.L
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class MainActivityAgreementCheckListener(private val binding: MainDialogAgreementBinding)
    : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isCheck: Boolean) {
        L.logd("cbAgreement isChecked     $isCheck")
        binding.btnAgreementAccept.isEnabled = isCheck
        SensorsDataAutoTrackHelper.trackViewOnClick(button)
    }
}
