package com.dorvoza.browsesdk.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BrowseActivitySpecialInlinedViewModelsClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
