/*
 * Tests the main screen's search tab and SearchActivity: city-scoped clinic lists with paging, a
 * single reload on a city change, keyword search over clinics and doctors, and the search history.
 * texts() walks the view tree depth-first and keeps shown TextViews that pass a predicate, so its
 * counts reflect rows actually displayed. items() instead counts the adapter's loaded data. The
 * city is read from AreaInfoManager.currentCityEntry, set before each activity is built and, in
 * one test, changed while the page is open.
 */
package com.talvania.main

import com.talvania.settle
import com.talvania.waitFor
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.utils.ACache
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.helper.AreaInfoManager
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
import com.talvania.main.index.ui.IndexActivity
import com.talvania.main.search.ui.activity.SearchActivity
import com.talvania.main.search.vm.SearchHistoryKeyViewModel
import com.talvania.startSignedOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() {
        startSignedOut()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
    }

    /**
     * isShown needs the view and all of its ancestors to be visible, so text in hidden tabs or
     * gone views is skipped.
     */
    private fun View.texts(match: (TextView) -> Boolean): List<String> = when {
        this is TextView && isShown && match(this) -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts(match) }
        else -> emptyList()
    }

    private fun Activity.texts(id: Int) = window.decorView.texts { it.id == id }

    /**
     * Assumes a BaseQuickAdapter; data.size counts loaded items, including rows not laid out.
     */
    private fun RecyclerView.items() = (adapter as BaseQuickAdapter<*, *>).data.size

    private fun nextStarted(): Intent? {
        var intent: Intent? = null
        // Keeps the intent while polling, because nextStartedActivity removes it from the queue
        // and a second read would return the next start or null.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    private fun searchTab(city: AreaEntity): IndexActivity {
        AreaInfoManager.currentCityEntry = city
        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        activity.mIndexDataBinding.tabSearch.performClick()
        return activity
    }

    @Test
    fun theTabListsTheCitysClinicsPagesAndOpensAClinic() {
        val activity = searchTab(AreaEntity("", "全国"))
        val list = activity.findViewById<RecyclerView>(R.id.rvHospitalList)
        waitFor { activity.texts(R.id.tvHospitalName).size >= 3 }
        // The first page holds 10 clinics. Scrolling to the end loads the second page, for 10 + 2
        // = 12.
        assertEquals(10, list.items())
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.items() == 12 }
        assertEquals(12, list.items())

        list.scrollToPosition(0)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = nextStarted()!!
        // The clinic intent must carry an EXTRA_URL that contains its EXTRA_ID, EXTRA_BOOLEAN set
        // to true, and the name of the first visible row.
        assertTrue(intent.getStringExtra("EXTRA_URL")!!.contains(intent.getStringExtra("EXTRA_ID")!!))
        assertTrue(intent.getBooleanExtra("EXTRA_BOOLEAN", false))
        assertEquals(activity.texts(R.id.tvHospitalName).first(), intent.getStringExtra("EXTRA_NAME"))

        activity.findViewById<View>(R.id.tvToSearch).performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun changingTheCityReloadsOnce() {
        val activity = searchTab(AreaEntity("20000000-0000-0000-0000-000000000101", "北京"))
        waitFor { activity.texts(R.id.tvHospitalName).size == 3 }
        // Lets pending loads finish before the observer is registered, so earlier notifications
        // are not counted as reloads.
        settle(500)
        var reloads = 0
        activity.findViewById<RecyclerView>(R.id.rvHospitalList).adapter!!.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() { override fun onChanged() { reloads++ } })

        activity.findViewById<View>(R.id.tvArea).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AreaSelectDialog
        val hot = dialog.findViewById<RecyclerView>(com.talvania.commonui.R.id.dialogRvHotCity)
        // Five hot cities are expected. Index 1 is the one named in the comment on the click.
        waitFor { hot.childCount == 5 }
        hot.getChildAt(1).performClick() // 上海
        waitFor { activity.texts(R.id.tvHospitalName).size == 2 }
        settle(500)
        assertEquals(listOf("上海"), activity.texts(R.id.tvArea))
        assertEquals(listOf("沪美医疗美容医院", "申江皮肤专科门诊部"), activity.texts(R.id.tvHospitalName))
        // Exactly one onChanged after the city change, so the list reloads once for it.
        assertEquals(1, reloads)

        // Setting the city entry directly, without the dialog, also reloads the list. This city
        // has no clinics, so the rows disappear.
        AreaInfoManager.currentCityEntry = AreaEntity("20000000-0000-0000-0000-000000000303", "佛山")
        waitFor { activity.texts(R.id.tvHospitalName).isEmpty() }
    }

    private fun search(activity: SearchActivity, key: String) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        activity.mDataBinding.etSearch.setText(key)
        activity.mDataBinding.navSearch.performClick()
    }

    @Test
    fun aKeywordFindsClinicsAndDoctorsAndAnUnknownOneShowsTheEmptyHint() {
        AreaInfoManager.currentCityEntry = AreaEntity("20000000-0000-0000-0000-000000000101", "北京")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(activity, "悦美")
        waitFor { activity.texts(R.id.tvHospitalName).isNotEmpty() }
        assertEquals(listOf("悦美医疗美容门诊部"), activity.texts(R.id.tvHospitalName))

        activity.findViewById<View>(R.id.tvTabDoctor).performClick()
        waitFor { activity.texts(R.id.tvDoctorName).size == 2 }
        assertEquals(listOf("李明轩", "王婧"), activity.texts(R.id.tvDoctorName))
        activity.findViewById<RecyclerView>(R.id.rvDoctorList).getChildAt(0).performClick()
        assertTrue(nextStarted()!!.getStringExtra("EXTRA_URL")!!.contains("50000000-0000-0000-0000-000000000001"))

        search(activity, "没有这个词")
        val hint = "对不起，暂时没有找到结果"
        waitFor { activity.window.decorView.texts { it.text.toString() == hint }.isNotEmpty() }
        assertEquals(listOf(hint), activity.window.decorView.texts { it.text.toString() == hint })
    }

    @Test
    fun historyKeepsTheNewestKeysAndClears() {
        // Removes the stored history so the test starts from an empty list.
        ACache.get().remove(SearchHistoryKeyViewModel.KEY_SEARCH_KEY)
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[SearchHistoryKeyViewModel::class.java]
        (1..9).forEach { vm.addKey("k$it") }
        search(activity, "k10")
        // navBack leaves the results and shows the history view again.
        activity.mDataBinding.navBack.performClick()
        waitFor { activity.findViewById<View>(R.id.flowHistory)?.isShown == true }
        val newest = (10 downTo 2).map { "k$it" }
        val flow = activity.findViewById<ViewGroup>(R.id.flowHistory)
        assertEquals(newest, (0 until flow.childCount).map { (flow.getChildAt(it) as TextView).text.toString() })
        // A separate SearchHistoryKeyViewModel reads the same list, so the history is stored
        // outside the activity's own view model.
        assertEquals(newest, SearchHistoryKeyViewModel().historyLiveData.value)

        activity.findViewById<View>(R.id.btnDel).performClick()
        // btnDel hides the history view and leaves the stored list empty, as a new view model then
        // reads.
        waitFor { !flow.isShown }
        assertTrue(!flow.isShown)
        assertEquals(emptyList<String>(), SearchHistoryKeyViewModel().historyLiveData.value)
    }
}
