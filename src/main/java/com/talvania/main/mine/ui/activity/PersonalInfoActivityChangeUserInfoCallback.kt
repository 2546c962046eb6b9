/*
 * Handles the result of the request that saves user info. When the result is true, it shows a
 * toast and copies the edited nickname and ideal projection into their displayed content. It then
 * sets the toolbar label back to edit, clears isEditable and refreshes the activity in read-only
 * mode.
 */
package com.talvania.main.mine.ui.activity

import com.talvania.basic.net.callback.RequestCallback
import com.talvania.basic.utils.MyToast
import com.talvania.main.R
import com.talvania.main.databinding.HomeFragmentSettingPersonalInfoBinding

internal class PersonalInfoActivityChangeUserInfoCallback(
    private val binding: HomeFragmentSettingPersonalInfoBinding,
    private val activity: PersonalInfoActivity,
) : (RequestCallback<Boolean>) -> Unit {
    override fun invoke(callback: RequestCallback<Boolean>) {
        callback.onSuccess {
            // Comparing with true means a false or null result does nothing here, so the screen
            // stays in edit mode.
            if (it == true) {
                MyToast.showToast("保存成功")
                binding.MebSettingITemViewNICKNAME.setContent(binding.MebSettingITemViewNICKNAME.getEditContent())
                binding.MebSettingITemViewIDEALPROJECTION.setContent(
                    binding.MebSettingITemViewIDEALPROJECTION.getEditContent(),
                )
                activity.mDataBinding.toolbar.tvRight3.text = activity.getString(R.string.setting_edit)
                activity.isEditable = false
                activity.refreshView(activity.mContext, activity.isEditable)
            }
        }
    }
}
