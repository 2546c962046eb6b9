/*
 * Supplies pager pages as fragments, each tagged from the container id and position so that a page
 * the FragmentManager already holds is reused instead of rebuilt. Every hook opens one shared
 * FragmentTransaction if none is open. createObject finds or builds the fragment, bindObject
 * attaches or adds it, destroy detaches it, and setPrimaryItem moves the resumed state. All of
 * these changes stay queued until finishUpdate commits the transaction and clears it. Only the
 * primary fragment may reach RESUMED and show its menu; bound pages are capped at STARTED.
 */
package com.talvania.basic.widget

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

abstract class MyFragmentPageAdapter(
    private val fm: FragmentManager,
    hasCache: Boolean = true,
) : CachePageAdapter(hasCache) {

    /**
     * Shared by every hook during one update pass; null means no transaction is open yet.
     */
    private var mFragmentTranslation: FragmentTransaction? = null
    private var mCurrentPrimaryItem: Fragment? = null

    abstract fun getItem(position: Int): Fragment


    override fun createObject(container: ViewGroup, position: Int): Any {
        val fragName = makeFragmentName(container.id, position)
        if (mFragmentTranslation == null) {
            mFragmentTranslation = fm.beginTransaction()
        }
        val f = fm.findFragmentByTag(fragName)
        // A tagged fragment kept from an earlier detach wins over a fresh instance from getItem.
        return f ?: getItem(position)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == (`object` as Fragment).view
    }

    @Suppress("DEPRECATION")
    override fun bindObject(container: ViewGroup, obj: Any, position: Int) {
        val fragName = makeFragmentName(container.id, position)
        if (mFragmentTranslation == null) {
            mFragmentTranslation = fm.beginTransaction()
        }
        var f = fm.findFragmentByTag(fragName)
        if (f != null) {
            // A detached fragment keeps its state in the FragmentManager, so attaching it rebuilds
            // only its view.
            mFragmentTranslation?.attach(f)
            if (f.view?.width == 0) {
                f.view?.requestLayout()
            }
        } else {
            f = obj as Fragment
            mFragmentTranslation?.add(container.id, f, fragName)
        }
        // Pages that are not primary must not resume or add menu items, even while they are bound
        // off screen.
        if (f !== mCurrentPrimaryItem) {
            f.setMenuVisibility(false)
            mFragmentTranslation?.setMaxLifecycle(f, Lifecycle.State.STARTED)
        }
    }

    @SuppressLint("CommitTransaction")
    override fun destroy(container: ViewGroup, position: Int, obj: Any) {
        if (mFragmentTranslation == null) {
            mFragmentTranslation = fm.beginTransaction()
        }
        // Detaching rather than removing keeps the fragment findable by its tag, so createObject
        // can reuse it.
        mFragmentTranslation?.detach(obj as Fragment)
    }


    override fun startUpdate(container: ViewGroup) {
        // The container id is part of every fragment tag, so without an id the tags could not tell
        // pagers apart.
        if (container.id == View.NO_ID) {
            throw IllegalStateException("ViewPager with adapter $this requires a view id")
        }
    }


    @Suppress("DEPRECATION")
    override fun finishUpdate(container: ViewGroup) {
        // Commits synchronously, so the queued changes take effect before the caller continues;
        // state loss is accepted if the host has already saved state.
        mFragmentTranslation?.commitNowAllowingStateLoss()
        mFragmentTranslation = null

    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        if (mFragmentTranslation == null) {
            mFragmentTranslation = fm.beginTransaction()
        }
        val fragment = `object` as Fragment
        if (fragment !== mCurrentPrimaryItem) {
            mCurrentPrimaryItem?.let {
                it.setMenuVisibility(false)
                mFragmentTranslation?.setMaxLifecycle(it, Lifecycle.State.STARTED)
            }

            fragment.setMenuVisibility(true)
            mFragmentTranslation?.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)

            mCurrentPrimaryItem = fragment
        }
    }

    open fun makeFragmentName(viewId: Int, position: Int): String {
        // Example: container id 7 and position 2 give "MyFragmentPagerAdapter:7:2". An override
        // must stay stable for each page, or reuse by tag fails.
        return "MyFragmentPagerAdapter:$viewId:$position"
    }

}
