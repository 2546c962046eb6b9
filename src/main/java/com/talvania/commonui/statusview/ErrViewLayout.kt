/*
 * An Anko LinearLayout that meets StatusView.ErrView by holding the retry callback, which the
 * ErrUI button reads on each click.
 */
package com.talvania.commonui.statusview

import android.content.Context

import com.talvania.basic.widget.StatusView

import org.jetbrains.anko._LinearLayout

class ErrViewLayout(ctx: Context) : _LinearLayout(ctx), StatusView.ErrView {
    var mRetryListener: (() -> Unit)? = null
    override fun setRetryListener(retryListener: (() -> Unit)?) {
        mRetryListener = retryListener
    }
}
