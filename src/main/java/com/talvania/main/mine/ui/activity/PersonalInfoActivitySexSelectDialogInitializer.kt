/*
 * Creates a gender picker dialog and writes the chosen string straight into the activity's gender
 * row.
 */
package com.talvania.main.mine.ui.activity

import com.talvania.commonui.weiget.dialog.action.SexSelectDialog

internal class PersonalInfoActivitySexSelectDialogInitializer(
    private val activity: PersonalInfoActivity,
) : () -> SexSelectDialog {
    override fun invoke(): SexSelectDialog {
        val sexSelectDialog = SexSelectDialog(activity.mContext)
        // The preset is a constant, so every new dialog opens on it whatever the row currently
        // shows.
        sexSelectDialog.setCurrentSex("女")
        sexSelectDialog.setOnSexSelectedListener(object : SexSelectDialog.OnSexSelectedListener {

            override fun onSelected(sexStr: String) {
                activity.mDataBinding.MebSettingITemViewGENDER.setContent(sexStr)
            }
        })
        return sexSelectDialog
    }
}
