/*
 * Builds a full-screen load-error page with Anko and adds it as the only child of this
 * LinearLayout. The inner vertical layout stacks an image, a message and two fixed-size text
 * buttons, centred on a light grey background. The retry button runs the Runnable passed to the
 * constructor, and the back button finishes the hosting activity. Both click handlers are wrapped
 * in throttleClicks(3f).
 */
package com.dorvoza.browsesdk.activity.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.toActivity
import com.talvania.basic.utils.toColor
import com.talvania.basic.utils.tSize
import com.talvania.commonui.R
import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * <pre>
 *     desc   : 加载异常页
 * </pre>
 */
@SuppressLint("ViewConstructor")
class GlobalErrorView(
    context: Context,
    retryRunnable: Runnable
) : LinearLayout(context) {

    init {
        // context.UI builds the Anko tree without a parent, and .view takes its root so it can be
        // added to this layout.
        addView(context.UI {
            verticalLayout {
                // Filling both directions lets the grey background and the centring cover all of
                // this container.
                lparams(matchParent, matchParent)
                backgroundColor = "#f7f7f7".toColor()
                topPadding = 0
                // Bottom padding of 24dp with no top padding lifts the centred group: centring
                // happens inside the padded area, so the content's middle sits 12dp above the true
                // centre.
                bottomPadding = dip(24)
                gravity = Gravity.CENTER
                imageView(R.mipmap.ic_network_err) {
                    horizontalPadding = dip(10)
                }
                orientation = LinearLayout.VERTICAL
                textView("哎呀，网络好像开小差了~") {
                    tSize(dip(14))
                    gravity = Gravity.CENTER
                    textColor = "#B3B3B3".toColor()
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(12)
                }
                // 重新加载
                textView("重新加载") {
                    // Throttling keeps rapid repeat taps from starting several reloads at once.
                    throttleClicks(3f) {
                        retryRunnable.run()
                    }
                    gravity = Gravity.CENTER
                    backgroundResource = R.drawable.btn_border_radius_stroke_red_1_5_shape
                    setTypeface(null, Typeface.BOLD)
                    tSize(dip(14))
                    textColor = "#F75243".toColor()
                }.lparams(dip(120), dip(28)) {
                    topMargin = dip(24)
                }
                //返回
                textView("返回") {
                    throttleClicks(3f) {
                        // If the context does not resolve to an activity, the safe call skips
                        // finish() and the tap does nothing.
                        context.toActivity()?.finish()
                    }
                    gravity = Gravity.CENTER
                    backgroundResource = R.drawable.btn_border_radius_stroke_gray_1_5_shape
                    setTypeface(null, Typeface.BOLD)
                    tSize(dip(14))
                    textColor = "#B3B3B3".toColor()
                }.lparams(dip(120), dip(28)) {
                    topMargin = dip(24)
                }
            }
        }.view)
    }
}
