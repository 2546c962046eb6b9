/*
 * Sets a WavyDrawable background only when both wavyColor and wavyHeight are bound. The height is
 * given in dp and converted to pixels; otherwise the existing background is left untouched.
 */
package com.talvania.commonui.databinding

import android.view.View
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.dip

/**
 * 普通通用组件 ViewDataBindingAdapter
 */
object ViewDataBindingAdapter {


    /**
     * 设置锯齿背景样式
     * @param wavyColor 锯齿的颜色，跟父视图的背景颜色相同
     * @param wavyHeight 锯齿的高度
     */
    @BindingAdapter(value = ["wavyColor", "wavyHeight"], requireAll = false)
    @JvmStatic
    fun setWavyViewBg(
        vi: View,
        wavyColor: Int?,
        wavyHeight: Int?
    ) {

        if (wavyColor != null && wavyHeight != null) {
            val h = vi.context.dip(wavyHeight);
            vi.background = WavyDrawable(wavyColor, h)

        }


    }


}
