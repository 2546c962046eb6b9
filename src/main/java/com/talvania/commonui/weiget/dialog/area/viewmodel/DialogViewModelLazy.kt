/*
 * Lets a Dialog lazily obtain a ViewModel from its host context's ViewModelStore, sharing
 * instances with that owner; activityViewModels finds the owner and createViewModelLazy wraps
 * store and factory in a ViewModelLazy.
 */
package com.talvania.commonui.weiget.dialog.area.viewmodel

import android.app.Application
import android.app.Dialog
import android.view.ContextThemeWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

inline fun <reified VM : ViewModel> Dialog.activityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // The owner is resolved when the delegate is created, not on first access; a
    // ContextThemeWrapper is unwrapped one level, and the cast throws ClassCastException if the
    // result is no ViewModelStoreOwner.
    val owner = if(context is ContextThemeWrapper)(context as ContextThemeWrapper).baseContext as ViewModelStoreOwner else (context as ViewModelStoreOwner)
    return createViewModelLazy(VM::class, { owner.viewModelStore }, factoryProducer)
}

fun <VM : ViewModel> Dialog.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Without a factory, fall back to the application-scoped AndroidViewModelFactory
    val factoryPromise = factoryProducer ?: {
        ViewModelProvider.AndroidViewModelFactory.getInstance(context.applicationContext as Application)
    }
    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}
