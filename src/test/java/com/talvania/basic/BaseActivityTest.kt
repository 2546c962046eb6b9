/*
 * Checks the startup order of BaseActivity with subclasses that log which hooks they reach. A
 * normal start runs init then loadData and leaves the activity open. An exception from init
 * finishes the activity before any step is logged.
 */
package com.talvania.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talvania.basic.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * open so that FailingActivity can reuse its layout and step log.
     */
    open class StepsActivity : BaseActivity() {
        val steps = mutableListOf<String>()
        override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(this)
        override fun init(savedInstanceState: Bundle?) { steps += "init" }
        override fun loadData() { steps += "loadData" }
    }

    class FailingActivity : StepsActivity() {
        /**
         * Throws before adding to steps, so an empty log also shows loadData never ran.
         */
        override fun init(savedInstanceState: Bundle?) = throw IllegalStateException("broken")
    }

    @Test
    fun initRunsBeforeLoadData() {
        val activity = Robolectric.buildActivity(StepsActivity::class.java).setup().get()
        assertEquals(listOf("init", "loadData"), activity.steps)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun exceptionInInitFinishesTheActivity() {
        // Only create() is driven here. The exception must be handled inside BaseActivity, or it
        // would reach this call and fail the test.
        val activity = Robolectric.buildActivity(FailingActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
        assertTrue(activity.steps.isEmpty())
    }
}
