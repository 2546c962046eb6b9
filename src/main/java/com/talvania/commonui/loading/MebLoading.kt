/*
 * Modal loading dialog built in code with Anko and driven through ILoading: showLoading shows it,
 * while showSuccess and showErr both dismiss it without displaying the error. The content view is
 * set once in init, before the dialog is created, and onCreate then sizes and centres the window.
 */
package com.talvania.commonui.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.talvania.basic.net.callback.ILoading
import com.talvania.basic.utils.px
import com.talvania.basic.utils.pxf
import com.talvania.basic.utils.roundDrawable
import com.talvania.basic.utils.tSize
import com.talvania.basic.utils.toColor
import com.talvania.basic.utils.tpx
import com.talvania.commonui.R
import com.talvania.commonui.weiget.LoadingView
import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class MebLoading(ctx: Context) : Dialog(ctx, R.style.Meb_Dialog_Loading),
    ILoading {

    init {
        val anko = ctx.UI {
            // Full-screen frame so the fixed-size box below can be centred within it.
            frameLayout {
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                verticalLayout {
                    gravity = Gravity.CENTER
                    backgroundDrawable = roundDrawable(8.pxf, "#B3000000".toColor())

                    // Spinner with a light tint; theme 0 means no theme override.
                    ankoView({ LoadingView(it, "#FFE2E2E2".toColor()) }, 0) {}

                    textView {
                        text = "加载中"
                        hint = ""
                        tpx(32)
                        maxLines = Int.MAX_VALUE
                        tSize(30.pxf)
                        textColor = Color.WHITE
                        topPadding = 14.px
                    }.lparams(wrapContent, wrapContent)
                }.lparams(240.px, 186.px) {
                    gravity = Gravity.CENTER
                }
            }
        }
        setContentView(anko.view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 宽度铺满，高度自适应，居中显示
        window?.apply {
            // Reassigning the attributes after editing them makes the window apply the new width
            // and height.
            val attributes = this.attributes
            attributes?.apply {
                width = matchParent
                height = wrapContent
            }
            this.attributes = attributes
            setGravity(Gravity.CENTER)
        }
        // Outside taps cannot close it, but the back key still can, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false)
    }

    override fun showLoading() {
        show()
    }

    override fun showSuccess() {
        dismiss()
    }

    override fun showErr(code: Int, message: String) {
        // code and message are ignored here; callers needing the message must show it elsewhere.
        dismiss()
    }
}
