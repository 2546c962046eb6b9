/*
 * When a city is picked in the area dialog, stores it on the fragment reached through the
 * initializer and shows its name in tvCity in dark text.
 */
package com.talvania.main.index.ui

import android.graphics.Color
import com.talvania.common.bean.area.AreaEntity
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
import org.jetbrains.anko.textColor

internal class OfferFragmentCitySelectedListener(
    private val initializer: OfferFragmentAreaSelectDialogInitializer
) : AreaSelectDialog.OnCitySelectedListener {

    override fun onSelected(areaEntity: AreaEntity) {
        initializer.fragment.mCity = areaEntity
        initializer.fragment.mDataBinding.tvCity.text = initializer.fragment.mCity?.name
        initializer.fragment.mDataBinding.tvCity.textColor = Color.parseColor("#333333")
        // A blank projectId means no project is chosen yet, and submit is then left as it was, not
        // disabled.
        if (initializer.fragment.projectId != "")
            initializer.fragment.mDataBinding.tvSubmit.isEnabled = true
    }
}
