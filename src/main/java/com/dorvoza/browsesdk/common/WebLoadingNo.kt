/*
 * Shows page-load progress as a full-width ProgressBar strip for AgentWeb, inflated from a layout
 * into this view. Each show, hide, reset and progress call first goes to the base class. It is
 * then mirrored onto this view's own visibility or onto the inflated bar.
 */
package com.dorvoza.browsesdk.common

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.just.agentweb.BaseIndicatorView
import com.dorvoza.browsesdk.R
import com.talvania.basic.utils.px
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.visible
import org.jetbrains.anko.matchParent

class WebLoadingNo(context: Context) : BaseIndicatorView(context) {
    private val mProgressBar: ProgressBar

    init {
        mProgressBar = View.inflate(context, R.layout.web_loading_no_progress, this).findViewById(R.id.progress)
    }

    override fun offerLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(matchParent, 5.px)
    }

    override fun show() {
        super.show()
        visible()
    }

    override fun hide() {
        super.hide()
        gone()
    }

    override fun reset() {
        super.reset()
        // Only the bar's value is cleared here; visibility stays as the last show or hide left it.
        mProgressBar.progress = 0
    }

    override fun setProgress(newProgress: Int) {
        super.setProgress(newProgress)
        mProgressBar.progress = newProgress
    }

}
