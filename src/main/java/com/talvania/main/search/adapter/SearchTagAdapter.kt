package com.talvania.main.search.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.talvania.basic.utils.getPx
import com.talvania.basic.utils.getPxf
import com.talvania.basic.utils.setShape
import com.talvania.basic.utils.tSize
import com.talvania.basic.utils.toColor
import com.talvania.commonui.weiget.flowlayout.FlowLayout
import com.talvania.commonui.weiget.flowlayout.TagAdapter
import org.jetbrains.anko.UI
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class SearchTagAdapter(tags: MutableList<String>) : TagAdapter<String>(tags) {
    override fun getView(parent: FlowLayout, position: Int, t: String): View {

        return parent.context.UI {
            textView {
                textColor = "#222222".toColor()
                setShape("#FFEEEEEE", 56.getPxf())
                horizontalPadding = 24.getPx()
                layoutParams = ViewGroup.MarginLayoutParams(wrapContent, 56.getPx()).apply {
                    rightMargin = 18.getPx()
                    bottomMargin = 18.getPx()
                }

                tSize(26.getPxf())
                gravity = Gravity.CENTER
                if (t.length > 5) {
                    text = t.substring(0, 5) + "..."
                } else {
                    text = t
                }
            }
        }.view

    }
}
