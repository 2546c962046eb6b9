/*
 * Clickable span for hint text that only reports the click to Sensors Data tracking and draws its
 * text in a fixed color.
 */
package com.talvania.main.index.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.talvania.basic.utils.toColor
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class OfferFragmentHintSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Because super is not called, ClickableSpan's default link color and underline are not
        // applied.
        ds.color = "#FFEA2839".toColor()
    }
}
