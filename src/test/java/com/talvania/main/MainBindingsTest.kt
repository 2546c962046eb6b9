/*
 * Inflates main-module layouts with data binding and checks that bound variables reach their
 * views, without starting the screens that own them. Each test sets variables and calls
 * executePendingBindings to apply them at once. It then reads views directly or through a
 * recursive text collector. The last test drives the index frame layout's fragment adapter inside
 * a bare activity to see which tabs are created and which stay hidden.
 */
package com.talvania.main

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.talvania.basic.adapter.databinding.DataBindingViewHolder
import com.talvania.common.bean.UserBean
import com.talvania.common.bean.comment.CommentBean
import com.talvania.commonui.weiget.MebSettingItemView
import com.talvania.main.databinding.DialogItemChildProjectBinding
import com.talvania.main.databinding.HomeFragmentSettingPersonalInfoBinding
import com.talvania.main.databinding.ItemOrganizationEvaluateBinding
import com.talvania.main.databinding.MainActivityIndexBinding
import com.talvania.main.databinding.MainFragmentSearchHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainBindingsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    /** SearchHomeFragment: showHistory shows and hides the history block */
    @Test
    fun showHistoryTogglesTheHistoryBlock() {
        val binding = DataBindingUtil.inflate<MainFragmentSearchHomeBinding>(
            inflater, R.layout.main_fragment_search_home, FrameLayout(context), false
        )
        // The history block is flowHistory's parent, which is where the bound visibility lands.
        val history = binding.flowHistory.parent as View
        binding.showHistory = true
        // Bindings are deferred, so without executePendingBindings the visibility would still hold
        // the old value.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, history.visibility)
        binding.showHistory = false
        binding.executePendingBindings()
        assertEquals(View.GONE, history.visibility)
        // Hiding the history leaves the hot block visible.
        assertEquals(View.VISIBLE, binding.flowHot.visibility)
    }

    /** Adapters bind rows through DataBindingViewHolder and only set the variables */
    @Test
    fun rowVariablesReachTheirViews() {
        // DataBindingViewHolder takes the binding from the inflated view. The !! assumes the
        // layout is a data-binding layout.
        val child = DataBindingViewHolder(inflater.inflate(R.layout.dialog_item_child_project, null, false))
        child.getDataBinding<DialogItemChildProjectBinding>()!!.name = "双眼皮"
        child.getDataBinding<DialogItemChildProjectBinding>()!!.executePendingBindings()
        // The row's root is a FrameLayout whose first child is the name TextView.
        assertEquals("双眼皮", (child.itemView as FrameLayout).getChildAt(0).let { it as TextView }.text.toString())

        val row = DataBindingViewHolder(inflater.inflate(R.layout.item_organization_evaluate, null, false))
        val binding = row.getDataBinding<ItemOrganizationEvaluateBinding>()!!
        val user = UserBean("u1").apply { nickName = "小美" }
        // Only the content, the time and the user's nickname are checked below.
        binding.commentBean = CommentBean(0, "医生很耐心", "2021-05-01", "c1", false, arrayListOf(), user, null)
        binding.executePendingBindings()
        assertEquals("医生很耐心", binding.tvContent.text.toString())
        assertEquals("2021-05-01", binding.tvTimeTop.text.toString())
        // The nickname is searched for anywhere in the row, without tying the test to one view.
        assertTrue(texts(binding.root).contains("小美"))
    }

    /** PersonalInfoActivity: own widgets come with their ids, the title bar starts in "edit" mode */
    @Test
    fun settingItemsAndTitleBarAreBound() {
        val binding = DataBindingUtil.inflate<HomeFragmentSettingPersonalInfoBinding>(
            inflater, R.layout.home_fragment_setting_personal_info, FrameLayout(context), false
        )
        // Data binding names the field after the id and drops the underscore, so
        // MebSettingITemView_NICKNAME becomes MebSettingITemViewNICKNAME.
        assertSame(
            binding.MebSettingITemViewNICKNAME,
            binding.root.findViewById<MebSettingItemView>(R.id.MebSettingITemView_NICKNAME)
        )
        // The toolbar's right text starts as the setting_edit string.
        assertEquals(context.getString(R.string.setting_edit), binding.toolbar.tvRight3.text.toString())
        binding.MebSettingITemViewGENDER.setContent("女")
        assertEquals("女", binding.MebSettingITemViewGENDER.getContent())
    }

    /** IndexActivity: mainFlContent shows the fragment of the current tab only */
    @Test
    fun indexFrameLayoutShowsTheCurrentTab() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<MainActivityIndexBinding>(
            activity.layoutInflater, R.layout.main_activity_index, null, false
        )
        activity.setContentView(binding.root)
        val made = mutableListOf<Int>()
        // The factory logs each index it is asked for, so repeated selections show whether
        // fragments are reused.
        binding.mainFlContent.setAdapter { index -> made += index; Fragment() }
        binding.mainFlContent.setFragmentManager(activity.supportFragmentManager)
        // The value is -1 until a tab is selected.
        assertEquals(-1, binding.mainFlContent.currItem)

        binding.mainFlContent.setCurrItem(0)
        binding.mainFlContent.currItem = 2
        binding.mainFlContent.currItem = 0
        val fragments = activity.supportFragmentManager.fragments
        // Selecting tabs 0, 2, 0 creates only 0 and 2, because returning to tab 0 reuses its
        // fragment.
        assertEquals(listOf(0, 2), made)
        assertEquals(0, binding.mainFlContent.currItem)
        // Fragments are listed in the order they were added: tab 0 shown, tab 2 hidden.
        assertEquals(listOf(false, true), fragments.map { it.isHidden })
    }

    /**
     * Collects TextView texts depth-first in child order. Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
