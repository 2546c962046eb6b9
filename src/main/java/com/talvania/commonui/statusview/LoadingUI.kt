/*
 * Builds the loading placeholder as an empty frame filled with a light grey background.
 */
package com.talvania.commonui.statusview

import android.content.Context
import android.view.Gravity
import android.view.View

import com.talvania.basic.utils.toColor

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.frameLayout

class  LoadingUI(
        val topPadding: Int = 0,
        val gravity: Int = Gravity.CENTER
) : AnkoComponent<Context> {
    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            frameLayout {
                // In #AARRGGBB form, the leading FF makes the grey fully opaque.
                backgroundColor = "#FFf7f7f7".toColor()
            }
        }
    }
}
