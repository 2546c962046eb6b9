/*
 * Wraps AlertDialog.Builder in a chainable builder. Each setter forwards to the wrapped builder
 * and returns this wrapper, and show builds and displays the dialog in one call.
 */
package com.talvania.commonui.weiget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * 通用确认弹窗
 */
object CoolDialog {

    class Builder(context: Context) {
        /**
         * Settings accumulate on this single builder until show is called.
         */
        private val builder = AlertDialog.Builder(context)

        fun setTitle(title: String) = apply { builder.setTitle(title) }

        fun setMessage(message: String) = apply { builder.setMessage(message) }

        fun setCustomView(view: View) = apply { builder.setView(view) }

        fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

        fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener?) =
            apply { builder.setPositiveButton(text, listener) }

        fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener?) =
            apply { builder.setNegativeButton(text, listener) }

        /**
         * Returns a dialog that is already on screen. Calling show again makes another dialog from
         * the same settings.
         */
        fun show(): AlertDialog = builder.show()
    }
}
