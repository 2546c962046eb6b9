/*
 * A bottom dialog that closes when its root or cancel button is tapped. Tapping the content button
 * copies the button's text, minus its first five characters, to the system clipboard. It then
 * shows that copied value in a toast and tries to open another app through an explicit launcher
 * intent. If that app is missing, a toast is shown instead.
 */
package com.talvania.commonui.weiget.dialog.action

import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.talvania.basic.utils.MyToast
import com.talvania.basic.utils.throttleClicks
import com.talvania.commonui.R
import com.talvania.commonui.weiget.dialog.MebBaseBottomDialog

/**
 * 微信添加指引弹窗
 */
class WechatAddDialog(context: Context, private val lifecycleOwner: LifecycleOwner) :
    MebBaseBottomDialog(context) {
    override fun getLayoutView(): View {
        return LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_wechat_add_fullscreen, null, false)
    }

    override fun init() {
        root.throttleClicks {
            cancel()
        }
        findViewById<Button>(R.id.textview_cancel).throttleClicks {
            cancel()
        }
        findViewById<Button>(R.id.textview_content).throttleClicks {
            val cmb: ClipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Drops the first five characters of the button label, so the label must be at least
            // five characters long; for "ABCDE12345" the copied value is "12345".
            val contentStr =
                findViewById<Button>(R.id.textview_content).text.toString()
                    .subSequence(
                        5,
                        findViewById<Button>(R.id.textview_content).text.length
                    )
            cmb.text = contentStr
            // Reads the value back from the clipboard and trims every character at or below a
            // space, so the toast shows the copied text without surrounding whitespace or control
            // characters.
            val copyStr: String = cmb.text.toString().trim { it <= ' ' }
            Toast.makeText(mContext, "微信号 $copyStr 已复制", Toast.LENGTH_LONG)
                .show()
            getWechatApi()
        }
    }

    /**
     * Builds a MAIN/LAUNCHER intent aimed at one fixed component. NEW_TASK lets the start work
     * without an activity context. An ActivityNotFoundException, raised when that component is not
     * installed, becomes an install prompt toast.
     */
    private fun getWechatApi() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp =
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            ActivityUtils.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            MyToast.showToast("检查到您手机没有安装微信，请安装后使用该功能")
        }
    }
}
