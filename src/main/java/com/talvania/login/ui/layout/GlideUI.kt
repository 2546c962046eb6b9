/*
 * Builds the image page as a scroll view holding one vertical column of six image views. Each view
 * is stored in a lateinit field so the fragment can load images into it later. The fields are set
 * only while createView runs, so reading any of them before that throws. The static, round and
 * blur views have a fixed 300.px height with centre crop. The gif, long and circle views fill the
 * width and wrap their content height.
 */
package com.talvania.login.ui.layout

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.talvania.basic.utils.px
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class GlideUI : AnkoComponent<Fragment> {

    lateinit var gif: ImageView
    lateinit var staticImage: ImageView
    lateinit var longImage: ImageView
    lateinit var roundImage: ImageView
    lateinit var blurImage: ImageView
    lateinit var circleImage: ImageView

    override fun createView(ui: AnkoContext<Fragment>): View {
        return with(ui) {
            scrollView {
                verticalLayout {

                    gif = imageView {
                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                    }

                    staticImage = imageView {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        layoutParams = LinearLayout.LayoutParams(matchParent, 300.px)
                    }

                    longImage = imageView {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                    }

                    // Here the circle view comes before the round view, unlike the load order in
                    // GlideFragment; the screen follows this order.
                    circleImage = imageView {
                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                    }

                    roundImage = imageView {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        layoutParams = LinearLayout.LayoutParams(matchParent, 300.px)
                    }

                    blurImage = imageView {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        layoutParams = LinearLayout.LayoutParams(matchParent, 300.px)
                    }

                }
            }

        }
    }
}
