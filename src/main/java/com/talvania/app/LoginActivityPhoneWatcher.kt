/*
 * Text watcher for the phone field that shows the get-code button only while the text is exactly
 * 11 characters long. The first two callbacks do nothing.
 */
package com.talvania.app

import android.text.Editable
import android.text.TextWatcher
import com.talvania.app.databinding.MainLoginActivityBinding
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.visible

class LoginActivityPhoneWatcher(
    private val binding: MainLoginActivityBinding,
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(text: Editable?) {
        // A null Editable becomes the string "null", so the button hides. For example, 10 or 12
        // characters hide it, and 11 show it. Spaces count as characters.
        if (text.toString().length == 11) {
            binding.tvGetMsgCode.visible()
        } else {
            binding.tvGetMsgCode.gone()
        }
    }
}
