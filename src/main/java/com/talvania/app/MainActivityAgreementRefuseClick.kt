/*
 * Closes the activity when the user refuses the agreement dialog.
 */
package com.talvania.app

import android.view.View

internal class MainActivityAgreementRefuseClick(
    private val activity: MainActivity
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }

}
