/*
 * Retry action for the error view that reloads through the activity with no connectivity check.
 */
package com.dorvoza.browsesdk.activity

internal class RetryLoadAction(private val factory: BrowseActivityErrViewInitializer) : () -> Unit {
    override fun invoke() {
        factory.activity.onRetryLoad()
    }
}
