package com.talvania.app

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talvania.app.databinding.MainDialogAgreementBinding

internal class MainActivityAgreementRefuseClick constructor(
    private val dialog: AlertDialog,
    private val activity: MainActivity,
    private val binding: MainDialogAgreementBinding
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }

}
