package com.talvania.basic.widget

import android.content.Context
import android.widget.RelativeLayout

/**
 * Anko 布局中的标题栏容器
 */
class AnkoToolBar(context: Context) : RelativeLayout(context)
