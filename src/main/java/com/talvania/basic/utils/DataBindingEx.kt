/*
 * Lazily inflates a data-binding layout on first access for an activity or a fragment. The content
 * view is used only for layout parameters, so the caller must still attach the root.
 */
package com.talvania.basic.utils

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * DataBinding绑定扩展方法
 */

//ComponentActivity扩展
fun <T : ViewDataBinding> ComponentActivity.binding(@LayoutRes resId: Int): Lazy<T> = lazy {
    DataBindingUtil.inflate<T>(layoutInflater, resId, findViewById<ViewGroup>(android.R.id.content), false)
}

//Fragment扩展
fun <T : ViewDataBinding> Fragment.binding(@LayoutRes resId: Int): Lazy<T> = lazy {
    // activity is null before the fragment attaches, so inflation then runs with no parent.
    DataBindingUtil.inflate<T>(layoutInflater, resId, activity?.findViewById<ViewGroup>(android.R.id.content), false)
}
