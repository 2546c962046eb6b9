/*
 * Toggles the personal info screen between viewing and editing, using the text of the toolbar's
 * right label as the mode state.
 */
package com.talvania.main.mine.ui.activity

import android.view.View
import com.talvania.main.R
import com.talvania.main.databinding.HomeFragmentSettingPersonalInfoBinding

internal class PersonalInfoActivityEditClick(
    private val binding: HomeFragmentSettingPersonalInfoBinding,
    private val activity: PersonalInfoActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val mode = binding.toolbar.tvRight3.text.toString()
        // The edit label switches to editing at once, while the complete label only hands off to
        // onChangeUserInfoClicked without changing the label; any other text is ignored.
        if (mode == activity.getString(R.string.setting_edit)) {
            binding.toolbar.tvRight3.text = activity.getString(R.string.setting_complete)
            activity.isEditable = true
            activity.refreshView(activity.mContext, activity.isEditable)
        } else if (mode == activity.getString(R.string.setting_complete)) {
            activity.onChangeUserInfoClicked()
        }
    }
}
