/*
 * Builds one list row: a full-width frame holding a centred text view with a fixed height of
 * 200.px, filled with the colour given at construction. bindData then writes the item's text into
 * that text view. tvText is set only in createView, so bindData relies on createView having run
 * first on the same instance.
 */
package com.talvania.login.ui.layout

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.adapter.AnkoViewHolder
import com.talvania.basic.adapter.IAnkoAdapterComponent
import com.talvania.basic.utils.px
import com.talvania.basic.utils.pxf
import com.talvania.basic.utils.setTextSizePx
import com.talvania.login.ui.data.ItemData
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * ItemDataAdapter uses the TRANSPARENT default for any view type other than 1, 2 or 3.
 */
class ItemTextUI(private val color: Int = Color.TRANSPARENT) : IAnkoAdapterComponent<ItemData> {

    lateinit var tvText: TextView

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
                tvText = textView {
                    backgroundColor = color
                    gravity = Gravity.CENTER
                    setTextSizePx(30.pxf)
                }.lparams(matchParent, 200.px)
            }
        }
    }

    override fun bindData(
        adapter: BaseQuickAdapter<*, *>,
        holder: AnkoViewHolder<ItemData>,
        item: ItemData
    ) {
        // Only the item is used; adapter and holder are ignored, and the text goes to the text
        // view this instance last created.
        tvText.text = item.text
    }
}
