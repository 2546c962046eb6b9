/*
 * Builds the area picker for the personal info screen. Each invoke creates a new dialog whose
 * chosen city is stored in AreaInfoManager and in the activity's mCity, and is shown on the region
 * row.
 */
package com.talvania.main.mine.ui.activity

import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.helper.AreaInfoManager
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog

internal class PersonalInfoActivityAreaSelectDialogInitializer(
    private val activity: PersonalInfoActivity,
) : () -> AreaSelectDialog {
    override fun invoke(): AreaSelectDialog {
        val areaSelectDialog = AreaSelectDialog(
            activity.mContext,
            activity,
            activity,
            false,
        )
        areaSelectDialog.setCanceledOnTouchOutside(true)
        areaSelectDialog.setOnCitySelectedListener(object : AreaSelectDialog.OnCitySelectedListener {

            override fun onSelected(areaEntity: AreaEntity) {
                // The selection is saved both globally and on the activity before the row text is
                // rebuilt from mCity.
                AreaInfoManager.currentCityEntry = areaEntity
                activity.mCity = areaEntity
                // A null province or name adds nothing, so province "A" with name "B" shows "AB",
                // and a null mCity gives an empty string.
                val city = "${activity.mCity?.provincialName ?: ""}${activity.mCity?.name ?: ""}"
                activity.mDataBinding.MebSettingITemViewREGION.setContent(city)
            }
        })
        return areaSelectDialog
    }
}
