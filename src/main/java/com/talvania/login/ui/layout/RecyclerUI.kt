/*
 * Builds a frame holding one recycler view with a vertical LinearLayoutManager and exposes it as
 * rv for the fragment to attach an adapter. rv is lateinit, so it exists only after createView has
 * run.
 */
package com.talvania.login.ui.layout

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView

class RecyclerUI : AnkoComponent<Fragment> {

    lateinit var rv: RecyclerView

    override fun createView(ui: AnkoContext<Fragment>): View {
        return with(ui) {
            frameLayout {
                rv = recyclerView {
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }
}
