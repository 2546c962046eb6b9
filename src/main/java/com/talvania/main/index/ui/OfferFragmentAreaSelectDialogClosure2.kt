package com.talvania.main.index.ui

import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog

internal class OfferFragmentAreaSelectDialogClosure2(
    val fragment: OfferFragment
) : () -> AreaSelectDialog {
    override fun invoke(): AreaSelectDialog {
        return AreaSelectDialog(
            fragment.mContext,
            fragment,
            fragment,
            false
        ).apply {
            setCanceledOnTouchOutside(true)
            setOnCitySelectedListener(
                OfferFragmentAreaSelectDialogSpecialInlinedApplyLambda2x1(this@OfferFragmentAreaSelectDialogClosure2)
            )
        }
    }
}
