package com.talvania.app

import android.content.DialogInterface

/**
 * A stateless object, so one instance serves every agreement dialog.
 */
internal object MainActivityAgreementDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // nothing to do when the agreement dialog is dismissed
    }
}
