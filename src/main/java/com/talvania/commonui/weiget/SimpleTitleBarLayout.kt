/*
 * Inflates a fixed title-bar layout into itself, then configures its title, a left back icon, two
 * right icons and a right text label from XML attributes. The child views are found lazily by id,
 * so each lookup first runs inside init after the layout has been inflated; an eager lookup would
 * run before inflation and find nothing. When no attributes are given, nothing is configured and
 * the left icon gets no click handler.
 */
package com.talvania.commonui.weiget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.visible
import com.talvania.commonui.R
import org.jetbrains.anko.textColor

class SimpleTitleBarLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Lazy so that findViewById runs only on first access, which is after the inflate call in
     * init.
     */
    val tvTitle by lazy { findViewById<TextView>(R.id.tvNavTitle) }
    val ivLeft by lazy { findViewById<ImageView>(R.id.ivNavLeft) }
    val ivRight by lazy { findViewById<ImageView>(R.id.ivNavRight) }
    val ivRight2 by lazy { findViewById<ImageView>(R.id.ivNavRight2) }
    val tvRight3 by lazy { findViewById<TextView>(R.id.tvNavRightText) }

    init {
        View.inflate(context, R.layout.view_title_bar_simple, this)

        attributeSet?.let { set ->
            context.obtainStyledAttributes(set, R.styleable.SimpleTitleBarLayout).apply {
                tvTitle.textColor = getColor(
                    R.styleable.SimpleTitleBarLayout_stbl_title_color, Color.BLACK
                )
                // With no title attribute, getString returns null and the title is left empty.
                tvTitle.text = getString(R.styleable.SimpleTitleBarLayout_stbl_title)

                getDrawable(R.styleable.SimpleTitleBarLayout_stbl_nav_left)?.let {
                    ivLeft.setImageDrawable(it)
                }
                getColorStateList(R.styleable.SimpleTitleBarLayout_stbl_nav_left_color)?.let {
                    ivLeft.imageTintList = it
                }
                // The left icon is shown by default; the right icons and right text are hidden
                // unless their visibility attribute is true.
                if (getBoolean(R.styleable.SimpleTitleBarLayout_stbl_nav_left_visibility, true)) {
                    ivLeft.visible()
                } else {
                    ivLeft.gone()
                }

                // The hosting context must be an Activity, otherwise the cast throws on click.
                ivLeft.throttleClicks { (context as Activity).onBackPressed() }

                // Unlike the left icon, these are set even when the attribute is absent, so a
                // missing drawable or tint clears the view's value to null.
                ivRight2.setImageDrawable(getDrawable(R.styleable.SimpleTitleBarLayout_stbl_nav_right2))
                ivRight2.imageTintList = getColorStateList(R.styleable.SimpleTitleBarLayout_stbl_nav_right2_color)
                if (getBoolean(R.styleable.SimpleTitleBarLayout_stbl_nav_right2_visibility, false)) {
                    ivRight2.visible()
                } else {
                    ivRight2.gone()
                }

                ivRight.setImageDrawable(getDrawable(R.styleable.SimpleTitleBarLayout_stbl_nav_right))
                ivRight.imageTintList = getColorStateList(R.styleable.SimpleTitleBarLayout_stbl_nav_right_color)
                ivRight.imageTintList = getColorStateList(R.styleable.SimpleTitleBarLayout_stbl_nav_right_color)
                if (getBoolean(R.styleable.SimpleTitleBarLayout_stbl_nav_right_visibility, false)) {
                    ivRight.visible()
                } else {
                    ivRight.gone()
                }

                tvRight3.text = getString(R.styleable.SimpleTitleBarLayout_stbl_nav_right3_text)
                // Falls back to a fixed grey when no color attribute is set.
                tvRight3.textColor = getColor(
                    R.styleable.SimpleTitleBarLayout_stbl_nav_right3_color, Color.parseColor("#666666")
                )
                if (getBoolean(R.styleable.SimpleTitleBarLayout_stbl_nav_right3_visibility, false)) {
                    tvRight3.visible()
                } else {
                    tvRight3.gone()
                }

                // The TypedArray must be recycled once and only after every read, so this stays
                // last.
                recycle()
            }
        }
    }
}
