/*
 * Data-binding adapters for TextView appearance. They cover a GradientDrawable background built
 * from colour strings, dp radius and stroke, and asset fonts cached by path through weak
 * references. They also set strike-through, bold or italic style and selection state, and can
 * prefix text with an icon drawn by CenterImageSpan. One adapter cuts text to a given line count
 * and ends it with a red "...全文" marker after measuring, because it needs the text layout. Apart
 * from the shared font cache, each adapter acts only on the view passed in.
 */
package com.talvania.commonui.databinding

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.talvania.basic.utils.executeOnMeasure
import com.talvania.basic.utils.toColor
import com.talvania.commonui.weiget.CenterImageSpan
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip

/**
 * TextView 相关ViewAdapter
 */
object TextViewDataBindingAdapter {

    /**
     * 构建 shape 背景
     * @param solid 填充色
     * @param stroke_width 描边宽度
     * @param stroke_color 描边颜色
     */
    @BindingAdapter(
        "solid",
        "shape_radius",
        "stroke_width",
        "stroke_color",
        "gradient_startColor",
        "gradient_endColor",
        "gradient_angle", requireAll = false
    )
    /**
     * Unset attributes fall back to 0, meaning a transparent colour or no stroke; the gradient is
     * applied only when both the start and end colours are given.
     */
    @JvmStatic
    fun setShape(
        tv: TextView,
        solid: String?,
        shape_radius: Float?,
        stroke_width: Int?,
        stroke_color: String?,
        gradient_startColor: String?,
        gradient_endColor: String?,
        gradient_angle: GradientDrawable.Orientation?
    ) {
        //填充主体颜色
        val solidColor = solid?.toColor() ?: 0

        //圆角半径
        val shape_radius = shape_radius?.let {
            tv.context.dip(it).toFloat()
        } ?: 0f

        //描边宽度
        val stroke_width = stroke_width?.run {
            tv.context.dip(this)
        } ?: 0

        val stroke_color = stroke_color?.toColor() ?: 0

        //渐变
        val isShowGradient = gradient_startColor != null && gradient_endColor != null
        val startColor = gradient_startColor?.toColor() ?: 0
        val endColor = gradient_endColor?.toColor() ?: 0
        // Without gradient_angle the gradient runs left to right.
        val orientation = gradient_angle ?: GradientDrawable.Orientation.LEFT_RIGHT


        val drawable = GradientDrawable().apply {
            setColor(solidColor)
            setStroke(stroke_width, stroke_color)
            //自定义四个角的角度
            cornerRadii = floatArrayOf(
                shape_radius,
                shape_radius,
                shape_radius,
                shape_radius,
                shape_radius,
                shape_radius,
                shape_radius,
                shape_radius
            )

            if (isShowGradient) {
                // Setting colors replaces the solid fill set above, so solid has no visible effect
                // once a gradient is shown.
                colors = intArrayOf(startColor, endColor)
                this.orientation = orientation
            }
        }

        // A new drawable is built on every binding, so no background state is shared between
        // views.
        tv.backgroundDrawable = drawable
    }

    /**
     * Typefaces keyed by asset path; weak values let an unused Typeface be collected, after which
     * it is loaded again on the next request.
     */
    private val sFonts: MutableMap<String, WeakReference<Typeface>> = mutableMapOf()

    /**
     * 设置文本样式字体
     * @param font 字体文件在 assets 中的路径
     */
    @BindingAdapter("setTextStyleFont")
    @JvmStatic
    fun setTextStyleFont(tv: TextView, font: String?) {
        if (font.isNullOrEmpty()) return
        val weakReference = sFonts[font]
        var typeface = weakReference?.get()
        if (typeface == null) {
            typeface = Typeface.createFromAsset(tv.context.assets, font)
            sFonts[font] = WeakReference(typeface)
        }
        tv.typeface = typeface
    }

    @BindingAdapter("strickout")
    @JvmStatic
    fun setStrickout(tv: TextView, strickout: Boolean?) {
        // Null counts as false, so strike-through is cleared rather than left unchanged.
        tv.paint.isStrikeThruText = strickout == true
    }

    /**
     * 设置文本的样式
     * @param type 0 普通 1 粗体 2 斜体
     */
    @BindingAdapter("textStyle")
    @JvmStatic
    fun setTextType(tv: TextView, type: Int) {
        val style = when (type) {
            1 -> Typeface.BOLD
            2 -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        // A null typeface with a style selects the default family in that style, so any font set
        // earlier, for example by setTextStyleFont, is replaced; type values other than 1 and 2
        // give normal.
        tv.setTypeface(null, style)
    }

    @BindingAdapter("selected")
    @JvmStatic
    fun setSelected(tv: TextView, selected: Boolean) {
        tv.isSelected = selected
    }


    /**
     * 设置带图标前缀的局部样式文本
     */
    @BindingAdapter("spanText", "spanIcon", "spanShow", requireAll = false)
    @JvmStatic
    fun setSpanText(
        tv: TextView,
        spanText: String?,
        spanIcon: Int?,
        spanShow: Boolean?
    ) {

        val title = spanText ?: ""
        // Unless spanShow is true, the plain title is shown and spanIcon is ignored; a null
        // spanText shows as empty.
        if (spanShow != true) {
            tv.text = title
            return
        }

        var drawable: Drawable? = null
        spanIcon?.let {
            drawable = ResourcesCompat.getDrawable(tv.resources, it, tv.context.theme)
        }

        val span = SpannableStringBuilder()

        drawable?.let {
            // The icon is forced to 35×18 dp whatever its own size.
            it.setBounds(0, 0, tv.context.dip(35), tv.context.dip(18))
            // "@" is a one-character placeholder that the image span covers over the range 0 to 1.
            val gif = SpannableString.valueOf("@")
            gif.setSpan(CenterImageSpan(it), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            span.append(gif)
        }

        // The space separates icon and title; without an icon the text starts with a leading
        // space.
        span.append(" ").append(title)

        tv.text = span
    }


    /**
     * 监听文字过多显示成 ... 全文 的显示方法
     * @param vi TextView
     * @param lines 行数
     */
    @BindingAdapter(
        value = ["customMaxLines"], requireAll = false
    )
    @JvmStatic
    fun setMaxLines(
        vi: View,
        lines: Int?
    ) {
        // The layout is read inside the block, and it exists only once the view has been laid out.
        vi.executeOnMeasure {
            // The cast throws if the attribute is set on a view that is not a TextView.
            val textView = vi as TextView

            val layout = textView.layout
            if (lines != null) {
                if (layout.lineCount > (lines - 1) && layout.getEllipsisCount(lines - 1) > 0) {
                    //变形
                    val subText =
                        textView.text.subSequence(
                            0, (layout.getLineStart(lines - 1)
                                    + layout.getEllipsisStart(lines - 1) - 10).coerceAtLeast(0)
                        ).toString() + "...全文"

                    val builder = SpannableStringBuilder(subText)

                    val color = Color.parseColor("#F75243")

                    // Only the last two characters, "全文", are coloured; the dots keep the normal
                    // text colour.
                    builder.setSpan(
                        ForegroundColorSpan(color), builder.length - 2,
                        builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    textView.text = builder

                }

            }
        }
    }

}
