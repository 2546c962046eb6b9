/*
 * Status adapter with no data view. Codes 3, 4 and 1 get newly constructed error, empty and
 * loading UIs, and any other code throws RuntimeException. Callers may therefore only request
 * those three statuses.
 */
package com.talvania.commonui.statusview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.talvania.basic.utils.createView
import com.talvania.basic.widget.StatusView
import com.talvania.commonui.R

/**
 * 封装项目所有页面通用的加载中、错误、内容为空页面
 * @param emptyHintText 空页面提示文字
 */
class SimpleStatusBRVAdapter(
    val emptyHintText: String = "暂无数据哦~",
    val emptyImgResId: Int = R.mipmap.image_empty_data_all,
    val topPadding: Int = 0,
    val gravity: Int = Gravity.CENTER
) : StatusView.StatusAdapter {

    /**
     * Unlike SimpleStatusAdapter, no background colour is passed to any of the UIs here; for
     * example, asking for status 2 throws instead of returning a view.
     */
    override fun getView(status: Int, parent: ViewGroup): View {
        // 1: loading, 3: error, 4: empty; any other status is not supported
        return when (status) {
            3 -> ErrUI(topPadding, gravity).createView(parent.context)
            4 -> EmptyUI(emptyHintText, emptyImgResId, topPadding, gravity).createView(parent.context)
            1 -> LoadingUI(topPadding, gravity).createView(parent.context)
            else -> throw RuntimeException()
        }
    }
}
