/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels are scoped to that activity.
 */
package com.dorvoza.browsesdk.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BrowseActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
