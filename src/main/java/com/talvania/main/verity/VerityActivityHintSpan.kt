/*
 * A clickable span that paints its text in one fixed opaque color and reports each click to the
 * analytics auto-track helper; a click does nothing else.
 */
package com.talvania.main.verity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.talvania.basic.utils.toColor

internal class VerityActivityHintSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        //增加自动神策
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = "#FFEA2839".toColor()
    }
}
