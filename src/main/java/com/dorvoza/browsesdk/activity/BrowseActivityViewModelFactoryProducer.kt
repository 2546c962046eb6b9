/*
 * Supplies the activity's default ViewModel factory on each call, for places that take a factory
 * producer lambda.
 */
package com.dorvoza.browsesdk.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BrowseActivityViewModelFactoryProducer(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke() = activity.getDefaultViewModelProviderFactory()
}
