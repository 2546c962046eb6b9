/*
 * Hooks driven by the base activity and fragment: getLayoutView supplies the view, init and
 * loadData set up the screen and fetch its data, and isUseDefaultImmersion toggles status-bar
 * immersion.
 */
package com.talvania.basic.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Description : IView 基类
 */
interface IView {
    fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    fun init(savedInstanceState: Bundle?)
    fun loadData()
    fun isUseDefaultImmersion(): Boolean
}
