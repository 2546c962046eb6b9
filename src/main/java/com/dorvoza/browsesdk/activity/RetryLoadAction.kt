package com.dorvoza.browsesdk.activity

internal class RetryLoadAction(private val factory: BrowseActivityErrViewClosure2) : () -> Unit {
    override fun invoke() {
        factory.activity.onRetryLoad()
    }
}
