/*
 * Shows a full-screen bottom dialog whose number button opens the phone dialer, while a tap on the
 * root or the cancel button closes it.
 */
package com.talvania.commonui.weiget.dialog.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.talvania.basic.utils.throttleClicks
import com.talvania.commonui.R
import com.talvania.commonui.weiget.dialog.MebBaseBottomDialog

/**
 *  自定义电话拨号的弹窗
 *  全屏
 */
class PhoneCallDialog(context: Context, private val lifecycleOwner: LifecycleOwner) : MebBaseBottomDialog(context) {

    override fun getLayoutView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_phone_call_fullscreen, null, false)
    }

    override fun init(){
        // The root fills the screen, so a tap on it that no child consumes cancels the dialog.
        root.throttleClicks {
            cancel()
        }

        findViewById<Button>(R.id.textview_cancel).throttleClicks {
            cancel()
        }

        findViewById<Button>(R.id.textview_content).throttleClicks {
            val intent = Intent()
            intent.action = "android.intent.action.DIAL"
            // Drops the first three characters of the button text and dials the rest. For a text
            // of 14 characters, characters 3 through 13 follow "tel:". A text shorter than three
            // characters makes subSequence throw.
            intent.data = Uri.parse("tel:"+findViewById<Button>(R.id.textview_content).text.subSequence(3,findViewById<Button>(R.id.textview_content).text.length).toString())
            // The DIAL action only opens the dialer with the number filled in and places no call
            // itself.
            ActivityUtils.startActivity(intent)
        }
    }

}
