/*
 * Builds the white error view for BrowseActivity from ErrUI at 90.px. Its retry button reloads
 * through RetryLoadAction, which calls the activity's onRetryLoad.
 */
package com.dorvoza.browsesdk.activity

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import com.talvania.basic.utils.px
import com.talvania.basic.utils.throttleClicks
import com.talvania.commonui.statusview.ErrUI
import com.talvania.commonui.statusview.ErrViewLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent

internal class BrowseActivityErrViewInitializer(val activity: BrowseActivity) : () -> View {
    override fun invoke(): View {
        return (ErrUI(90.px).createView(AnkoContext.create(activity.mContext, false)) as ErrViewLayout).also {
            // 重试
            it.setRetryListener(RetryLoadAction(this))
            it.setBackgroundColor(Color.WHITE)
            // Throttled clicks on the whole view go to ErrViewClickIgnorer, which does nothing, so
            // taps outside the retry button have no effect.
            it.throttleClicks(onNext = ErrViewClickIgnorer)
            // The view fills its RelativeLayout parent, centered horizontally.
            it.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                this.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
    }
}
