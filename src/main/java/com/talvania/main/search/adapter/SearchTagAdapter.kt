/*
 * Builds each search tag for a FlowLayout as a TextView created through Anko: grey rounded
 * background, fixed height, right and bottom spacing, centered text cut to five characters.
 */
package com.talvania.main.search.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.talvania.basic.utils.px
import com.talvania.basic.utils.pxf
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

        // A new TextView is built on every call, so nothing is reused between positions.
        return parent.context.UI {
            textView {
                textColor = "#222222".toColor()
                setShape("#FFEEEEEE", 56.pxf)
                horizontalPadding = 24.px
                // Width wraps the text while height is fixed at 56.px; the right and bottom
                // margins space neighboring tags.
                layoutParams = ViewGroup.MarginLayoutParams(wrapContent, 56.px).apply {
                    rightMargin = 18.px
                    bottomMargin = 18.px
                }

                tSize(26.pxf)
                gravity = Gravity.CENTER
                // Example: a 7-character tag keeps its first 5 characters plus three dots, showing
                // 8 characters; a tag of 5 or fewer is shown whole.
                if (t.length > 5) {
                    text = t.substring(0, 5) + "..."
                } else {
                    text = t
                }
            }
        }.view

    }
}
