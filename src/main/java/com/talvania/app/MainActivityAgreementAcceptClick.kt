/*
 * Handles the accept button of the agreement dialog. It saves acceptance in baseStore, initialises
 * the application context and preloads data. It then opens the next page for a logged-in user, or
 * phone login otherwise.
 */
package com.talvania.app

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talvania.basic.LibApplication
import com.talvania.common.helper.UserInfoHelper
import com.talvania.common.utils.baseStore

internal class MainActivityAgreementAcceptClick(
    private val dialog: AlertDialog,
    private val activity: MainActivity
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        baseStore.encode("KEY_AGREEMENT_MEB_DIALOG", true)
        LibApplication.context.init()
        activity.preLoadData()
        if (UserInfoHelper.isLoginAndUserNotNull()) {
            activity.openNextPage()
        } else {
            activity.openPhoneLoginPage()
        }
        dialog.dismiss()
    }

}
