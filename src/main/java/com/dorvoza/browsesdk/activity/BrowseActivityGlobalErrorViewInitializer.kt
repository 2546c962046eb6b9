/*
 * Creates a GlobalErrorView for the activity whose retry runs GlobalErrorRetryRunnable, so it
 * reloads only when online.
 */
package com.dorvoza.browsesdk.activity

import com.dorvoza.browsesdk.activity.layout.GlobalErrorView

internal class BrowseActivityGlobalErrorViewInitializer(val activity: BrowseActivity): () -> GlobalErrorView {
    override fun invoke() = GlobalErrorView(activity, GlobalErrorRetryRunnable(this))
}
