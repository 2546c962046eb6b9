/*
 * Text-only footer view for SmartRefresh's RefreshFooter. It returns itself as the view and shows
 * a loading, done or no-more message chosen by setState.
 */
package com.talvania.basic.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshFooter

/**
 * 加载更多底部：0 加载中，1 加载完成，2 没有更多
 */
class LoadingMoreFooter(context: Context) : TextView(context), RefreshFooter {

    init {
        gravity = Gravity.CENTER
    }

    fun setState(state: Int) {
        // Any state other than 0 or 1, including a negative one, shows the no-more text.
        text = when (state) {
            0 -> "正在加载..."
            1 -> "加载完成"
            else -> "没有更多了"
        }
    }

    override fun getView(): View = this
}
