/*
 * Bottom dialog with a screenshot option and a cancel option. The host sets screenShotCallBack;
 * tapping the screenshot text forwards to it, and tapping cancel dismisses the dialog.
 */
package com.talvania.main.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talvania.basic.utils.throttleClicks
import com.talvania.commonui.weiget.dialog.MebBaseBottomDialog
import com.talvania.main.R

class ScreenShotDialog(context: Context): MebBaseBottomDialog(context) {

    /**
     * Optional; if it is left null, tapping the screenshot option does nothing and the dialog
     * stays open.
     */
    var screenShotCallBack: ScreenShotCallBack? = null

    override fun getLayoutView(): View =
        LayoutInflater.from(mContext).inflate(R.layout.dialog_screenshot_layout, null, false)

    override fun init() {
        findViewById<TextView>(R.id.tvScreenShot).throttleClicks {
            screenShotCallBack?.screenShot()
        }

        findViewById<TextView>(R.id.tvCancel).throttleClicks {
            this.cancel()
        }
    }

    interface ScreenShotCallBack{
        fun screenShot()
    }
}
