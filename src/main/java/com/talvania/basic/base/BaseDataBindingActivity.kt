/*
 * Activity base that inflates the layout resource id given to its constructor as the content view,
 * and rejects an id of 0.
 */
package com.talvania.basic.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseDataBindingActivity : BaseActivity {
    val layoutId: Int

    constructor(layoutId: Int) : super() {
        this.layoutId = layoutId
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This throws from BaseActivity.onCreate outside its try block, so a 0 id crashes the
        // launch.
        if (layoutId == 0) throw IllegalArgumentException("layoutId 参数错误")
        return inflater.inflate(layoutId, container, false)
    }
}
