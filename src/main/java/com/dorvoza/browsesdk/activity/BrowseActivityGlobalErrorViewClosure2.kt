package com.dorvoza.browsesdk.activity

import com.dorvoza.browsesdk.activity.layout.GlobalErrorView

internal class BrowseActivityGlobalErrorViewClosure2(val activity: BrowseActivity): () -> GlobalErrorView {
    override fun invoke() = GlobalErrorView(activity, GlobalErrorRetryRunnable(this))
}
