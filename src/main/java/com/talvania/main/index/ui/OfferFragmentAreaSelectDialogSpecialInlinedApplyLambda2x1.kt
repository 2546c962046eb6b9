package com.talvania.main.index.ui

import android.graphics.Color
import com.talvania.common.bean.area.AreaEntity
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
import org.jetbrains.anko.textColor

internal class OfferFragmentAreaSelectDialogSpecialInlinedApplyLambda2x1(
    private val closure: OfferFragmentAreaSelectDialogClosure2
) : AreaSelectDialog.OnCitySelectedListener {

    override fun onSelected(areaEntity: AreaEntity) {
        closure.fragment.mCity = areaEntity
        closure.fragment.mDataBinding.tvCity.text = closure.fragment.mCity?.name
        closure.fragment.mDataBinding.tvCity.textColor = Color.parseColor("#333333")
        if (closure.fragment.projectId != "")
            closure.fragment.mDataBinding.tvSubmit.isEnabled = true
    }
}
