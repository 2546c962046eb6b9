/*
 * Extension functions that build a status view, configured with an empty-hint text, an image,
 * padding, gravity and an optional retry listener, for either a View or a BaseQuickAdapter. The
 * View variants pass the receiver to StatusView.Builder with a SimpleStatusAdapter. The adapter
 * variants use StatusBRVAdapterView.Builder with a SimpleStatusBRVAdapter. The statusByTop38 pair
 * only delegate to status with 76.px top padding and CENTER_HORIZONTAL gravity.
 */
package com.talvania.commonui.util

import android.content.Context
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.utils.px
import com.talvania.basic.widget.StatusBRVAdapterView
import com.talvania.basic.widget.StatusView
import com.talvania.commonui.R
import com.talvania.commonui.statusview.SimpleStatusAdapter
import com.talvania.commonui.statusview.SimpleStatusBRVAdapter

/**
 * All display settings go into SimpleStatusAdapter, and only the retry listener is given to the
 * builder, so a null listener is passed on unchanged.
 */
fun View.status(
    emptyHintText: String = "暂无数据哦~",
    emptyImgResId: Int = R.mipmap.image_empty_data_all,
    topPadding: Int = 0, gravity: Int = Gravity.CENTER,
    bgColor: Int = 0,
    retryListener: (() -> Unit)? = null,
) = StatusView.Builder(
    this,
    SimpleStatusAdapter(this, emptyHintText, emptyImgResId, topPadding, gravity, bgColor), retryListener
).build()

fun View.statusByTop38(emptyHintText: String = "暂无数据哦~",
                       emptyImgResId: Int = R.mipmap.image_empty_data_all,
                       retryListener: (() -> Unit)? = null) =
    status(emptyHintText, emptyImgResId, topPadding = 76.px, gravity = Gravity.CENTER_HORIZONTAL, retryListener = retryListener)

/**
 * Unlike the View variant, this takes no bgColor, and the Context must be passed in explicitly.
 */
fun BaseQuickAdapter<*, *>.status(
    ctx: Context,
    emptyHintText: String = "暂无数据哦~",
    emptyImgResId: Int = R.mipmap.image_empty_data_all,
    topPadding: Int = 0, gravity: Int = Gravity.CENTER,
    retryListener: (() -> Unit)? = null,
) = StatusBRVAdapterView.Builder(
    ctx, this,
    SimpleStatusBRVAdapter(emptyHintText, emptyImgResId, topPadding, gravity), retryListener
).build()

fun BaseQuickAdapter<*, *>.statusByTop38(
    ctx: Context,
    emptyHintText: String = "暂无数据哦~",
    emptyImgResId: Int = R.mipmap.image_empty_data_all,
    retryListener: (() -> Unit)? = null
) = status(ctx, emptyHintText, emptyImgResId, 76.px, Gravity.CENTER_HORIZONTAL, retryListener = retryListener)
