/*
 * Covers the quote tab, its two result pages, and the city ranking reached from the home page.
 * quote() builds IndexActivity, opens the quote tab, confirms the style dialog, waits for the
 * project dialog and picks a parent and then a child project; the city comes from the user that
 * login() stored. submit() returns the next started intent, which a test can then pass to
 * Robolectric to build the result page. ranking() sets AreaInfoManager's current city, taps the
 * rank entry on HomeFragment and builds the rank activity from the recorded intent. Text lookups
 * use withText, a depth-first search of the view tree.
 */
package com.talvania.main

import com.talvania.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvania.app.viewmodel.LoginRepository
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.helper.AreaInfoManager
import com.talvania.common.helper.UserInfoHelper
import com.talvania.main.concessions.ui.CityOrganizationListFragment
import com.talvania.main.concessions.ui.CityOrganizationRankListActivity
import com.talvania.main.home.HomeFragment
import com.talvania.main.index.ui.IndexActivity
import com.talvania.main.index.ui.OfferFragment
import com.talvania.main.offer.activity.OfferResultActivity
import com.talvania.main.offer.activity.OfferResultEmptyActivity
import com.talvania.startSignedOut
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OfferAndRankingTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Used both as the user's city when logging in and as the city of the ranking page.
     */
    private val beijing = AreaEntity("20000000-0000-0000-0000-000000000101", "北京")

    @Before
    fun setUp() {
        startSignedOut()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
    }

    /**
     * Searches depth-first, children in index order, and returns the first TextView whose text
     * equals the argument exactly. Returns null when nothing matches, including when the root is a
     * TextView with other text.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Taps the text as a finger would: the nearest clickable view around it */
    private fun tap(root: () -> View, text: String) {
        // root is a function, so each retry reads the current decor view of a dialog that may not
        // exist yet.
        waitFor { root().withText(text) != null }
        var v: View? = root().withText(text)
        // Climbs from the matched text to the nearest clickable ancestor, so a label inside a
        // clickable row clicks the row. If no ancestor is clickable, v ends as null and the !!
        // below throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun index() = Robolectric.buildActivity(IndexActivity::class.java).setup().get()

    private fun login(city: AreaEntity?) {
        // With null, the user keeps whatever city the login returned; withoutACitySubmitStaysOff
        // relies on that being none.
        runBlocking { LoginRepository().oneKeyLogin(mapOf("appId" to "test", "token" to "onekey:13900001010")) }
        if (city != null) UserInfoHelper.setUserInfo(UserInfoHelper.getUserInfo()!!.copy(municipalId = city.id, municipalName = city.name))
    }

    /** The quote tab with style, project and a factor chosen; the city comes from the user */
    private fun quote(parent: String, project: String): OfferFragment {
        val activity = index()
        activity.mIndexDataBinding.tabOffer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = activity.supportFragmentManager.fragments.filterIsInstance<OfferFragment>().single()
        offer.mDataBinding.tvStyle.performClick()
        // Confirms the style dialog without choosing anything, so the preselected style stays in
        // place; it is later asserted as "自然风".
        tap({ ShadowDialog.getLatestDialog().window!!.decorView }, "确定")
        // Waits until the fragment has built projectDialog, which the next click then shows.
        waitFor { offer.projectDialog != null }
        offer.mDataBinding.tvProject.performClick()
        val dialog = { offer.projectDialog!!.window!!.decorView }
        tap(dialog, parent)
        // The parent project is tapped first, then the child project that appears under it; tap
        // waits for each text to appear.
        tap(dialog, project)
        offer.mDataBinding.cbPrice.isChecked = true
        offer.mDataBinding.edtDesc.setText("想自然一点")
        return offer
    }

    private fun submit(offer: OfferFragment): Intent? {
        offer.mDataBinding.tvSubmit.performClick()
        // The next activity starts only after submission completes, so the test waits for a
        // recorded start and then consumes it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aFullQuoteShowsTheServersRangeAndSavesTheQrCode() {
        login(beijing)
        val offer = quote("鼻部", "隆鼻")
        assertEquals("北京", offer.mDataBinding.tvCity.text.toString())
        assertEquals("自然风", offer.mDataBinding.tvStyle.text.toString())
        val intent = submit(offer)!!
        assertEquals(OfferResultActivity::class.java.name, intent.component?.className)

        val result = Robolectric.buildActivity(OfferResultActivity::class.java, intent).setup().get()
        fun text(id: Int) = result.mDataBinding.llResult.findViewById<TextView>(id).text.toString()
        // The price range comes from the server and is shown as low~high.
        assertEquals(listOf("北京", "隆鼻", "12800~25800"), listOf(text(R.id.tvCity), text(R.id.tvProject), text(R.id.tvPrice)))
        // A long press on the QR code opens a dialog. Its tvScreenShot button saves the image,
        // shows the toast and closes the dialog.
        result.mDataBinding.ivQrCode.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvScreenShot).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已保存，可打开相册进行分享哦", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aProjectWithoutPricesOpensTheEmptyResult() {
        login(beijing)
        // The server has no prices for this project, so the empty result page is started instead
        // of the normal one.
        val intent = submit(quote("面部轮廓", "下颌角整形"))
        assertEquals(OfferResultEmptyActivity::class.java.name, intent?.component?.className)
    }

    @Test
    fun withoutACitySubmitStaysOff() {
        login(null)
        val offer = quote("鼻部", "隆鼻")
        assertFalse(offer.mDataBinding.tvSubmit.isEnabled)
        // Lets real time pass and idles the looper, so any delayed start would already be
        // recorded. Nothing may have been started.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun ranking(city: AreaEntity): ActivityController<CityOrganizationRankListActivity> {
        // Set before index(), so the home page reads this city when it is created.
        AreaInfoManager.currentCityEntry = city
        val index = index()
        val home = index.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.view!!.findViewById<View>(R.id.tvCityRank).performClick()
        // The click starts the rank page on the application. Its intent carries the page's input,
        // so it is passed to buildActivity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CityOrganizationRankListActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CityOrganizationRankListActivity::class.java, intent).setup()
    }

    /**
     * Returns null until the chosen tab's fragment has a view, so callers fall back to a
     * childCount of 0 while polling.
     */
    private fun CityOrganizationRankListActivity.firstTab(): RecyclerView? =
        supportFragmentManager.fragments.filterIsInstance<CityOrganizationListFragment>()
            .firstOrNull { it.projectName == "眼部" }?.view?.findViewById(R.id.rv)

    @Test
    fun theRankingListsTheCitysClinicsInTheServersOrderAndRowsNeedLogin() {
        val activity = ranking(beijing).get()
        // Waits for at least two rows; the names are then expected in exactly the server's order.
        waitFor { (activity.firstTab()?.childCount ?: 0) >= 2 }
        val rows = activity.firstTab()!!
        assertEquals(listOf("悦美医疗美容门诊部", "京华整形外科医院"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvHospitalName).text.toString() })
        assertTrue(activity.findViewById<View>(R.id.magicIndicator).withText("鼻部") != null)

        rows.getChildAt(0).performClick()
        // Tapping a row while signed out opens the login page.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("LoginActivity"))
    }

    @Test
    fun aCityWithoutClinicsShowsTheEmptyHint() {
        val activity = ranking(AreaEntity("20000000-0000-0000-0000-000000000303", "佛山")).get()
        waitFor { activity.firstTab()?.withText("该分类下暂无机构哦~") != null }
        assertTrue(activity.firstTab()?.withText("该分类下暂无机构哦~") != null)
    }

    @Test
    fun aRecreatedRankingKeepsEachTabsProject() {
        val controller = ranking(beijing)
        waitFor { (controller.get().firstTab()?.childCount ?: 0) >= 2 }
        // recreate destroys the activity and its fragments and builds them again. The tab must
        // recover its project and reload its rows, or the second wait never succeeds.
        controller.recreate()
        waitFor { (controller.get().firstTab()?.childCount ?: 0) >= 2 }
    }
}
