/*
 * Fragment base that inflates the layout resource given to its constructor as the root view,
 * without attaching it to the container.
 */
package com.talvania.basic.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseDataBindingFragment : BaseFragment {

    val layoutRes: Int

    constructor(layoutRes: Int) : super() {
        this.layoutRes = layoutRes
    }

    /**
     * Unlike the activity variant, no check is made for an id of 0 before inflating.
     */
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutRes, container, false)
    }
}
