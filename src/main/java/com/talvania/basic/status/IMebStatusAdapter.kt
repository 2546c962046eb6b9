/*
 * Supplies the view that a status view shows for a given status code.
 */
package com.talvania.basic.status

import android.view.View
import android.view.ViewGroup

/**
 * 自定义加载界面适配器接口，需要统一界面的话，此接口为必须实现的接口方法
 */
interface IMebStatusAdapter {
    fun getView(status: Int, parent: ViewGroup): View
}
