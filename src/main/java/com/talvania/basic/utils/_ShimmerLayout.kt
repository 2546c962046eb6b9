package com.talvania.basic.utils

import android.content.Context
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Anko 布局中使用的 ShimmerLayout
 */
open class _ShimmerLayout(ctx: Context) : ShimmerLayout(ctx)
