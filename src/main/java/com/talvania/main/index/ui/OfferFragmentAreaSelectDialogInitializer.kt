/*
 * Lazily builds the fragment's area selection dialog. The fragment supplies the context and fills
 * two more constructor slots, and city picks go to a listener that wraps this initializer.
 */
package com.talvania.main.index.ui

import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog

internal class OfferFragmentAreaSelectDialogInitializer(
    val fragment: OfferFragment
) : () -> AreaSelectDialog {
    override fun invoke(): AreaSelectDialog {
        return AreaSelectDialog(
            fragment.mContext,
            fragment,
            fragment,
            false
        ).apply {
            // Lets a tap outside dismiss the dialog.
            setCanceledOnTouchOutside(true)
            setOnCitySelectedListener(
                OfferFragmentCitySelectedListener(this@OfferFragmentAreaSelectDialogInitializer)
            )
        }
    }
}
