/*
 * Main screen that hosts four bottom tabs, whose fragments are built on demand through ARouter
 * paths by the content frame's adapter, plus a consult tab that opens a web page instead of
 * switching content. init first sets up the adapter, the fragment manager and the shared tab click
 * listener, and only then selects the home tab. It then optionally shows a welcome dialog and
 * binds tab appearance from IndexTabViewModel. Tabs are switched from code by performing a click,
 * so the same listener handles them. EventBus registration spans onCreate to onDestroy so that a
 * JumpOfferEvent can open the offer tab.
 */
package com.talvania.main.index.ui

import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.core.AppManager
import com.talvania.basic.cpt.provider.BasicProvider
import com.talvania.basic.utils.L
import com.talvania.basic.utils.MyToast
import com.talvania.basic.utils.StatusBarUtil
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.visible
import com.talvania.basic.widget.IndexFrameLayout
import com.talvania.common.contans.H5UrlManager
import com.talvania.common.event.JumpOfferEvent
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.baseStore
import com.talvania.commonui.home.vm.DoubleClickViewModel
import com.talvania.commonui.util.gotoBrowse
import com.talvania.commonui.weiget.ItemTabView
import com.talvania.commonui.weiget.Tab
import com.talvania.main.R
import com.talvania.main.databinding.MainActivityIndexBinding
import com.talvania.main.index.vm.IndexTabViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onTouch

/**
 * Describe:首页索引页，即主页面
 */
class IndexActivity : BaseActivity() {
    private var isShowDialog = false
    internal lateinit var mIndexDataBinding: MainActivityIndexBinding

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mIndexDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.main_activity_index, container, false
        )
        return mIndexDataBinding.root
    }

    private val mDoubleClickVm: DoubleClickViewModel by viewModels()
    private val indexTabVm: IndexTabViewModel by viewModels()

    /**
     * Order must match the TAB_INDEX constants and the adapter positions 1 to 3. It is lazy
     * because the binding only exists after getLayoutView has run.
     */
    internal val mTabs: Array<ItemTabView> by lazy {
        arrayOf(
            mIndexDataBinding.tabHome,
            mIndexDataBinding.tabOffer,
            mIndexDataBinding.tabSearch,
            mIndexDataBinding.tabMine
        )
    }
    internal var isInitClick = false

    /**
     * 0 means no back press is pending. It stays 1 for one second after the first back press.
     */
    internal var quitCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Read only here. onNewIntent does not read it again, so a later intent cannot bring the
        // dialog back.
        isShowDialog = intent.getBooleanExtra("EXTRA_NEED_SHOW_DIALOG", false)
        StatusBarUtil.darkMode(this)
        //初始化FrameLayout 为 Fragment Container
        mIndexDataBinding.mainFlContent.setAdapter {
            // Any position other than 1, 2 or 3 falls back to the home fragment. The plain as cast
            // throws if navigation returns null or an object that is not a BaseFragment.
            when (it) {
                1 -> ARouter.getInstance().build("/strict_selection/cpt_mainapp_fragment_offer_path").navigation() as BaseFragment//特惠
                2 -> ARouter.getInstance().build("/strict_selection/cpt_mainapp_fragment_search_path").navigation() as BaseFragment//搜索
                3 -> ARouter.getInstance().build("/strict_selection/cpt_mainapp_fragment_mine_path").navigation() as BaseFragment//我的
                else -> ARouter.getInstance().build("/strict_selection/cpt_mainapp_fragment_home_path")
                    .navigation() as BaseFragment //首页
            }
        }
        mIndexDataBinding.tabService.setTab(
            Tab(
                "在线咨询",
                R.mipmap.icon_tab_consult_selected,
                R.mipmap.icon_tab_consult_normal,
                "",
                ""
            )
        )
        mIndexDataBinding.tabService.throttleClicks {
            // The consult URL takes the value stored under this key, and an empty string when
            // nothing is stored.
            it.gotoBrowse(
                H5UrlManager.getConsultH5Url(
                    baseStore.decodeString("推广码", "")
                )
            )
            MebSensorsDataHelper.clickRecommand("底部导航", "", "在线咨询")
        }
        mIndexDataBinding.mainFlContent.setFragmentManager(supportFragmentManager)

        initBottomTabListener(mIndexDataBinding.mainFlContent)
        // Selecting through a click runs the shared listener, so the first screen is shown the
        // same way as a user tap.
        setTab(TAB_INDEX_HOME)
        if (isShowDialog) {
            val dialog = AlertDialog.Builder(this).create()
            val view = View.inflate(this, R.layout.main_dialog_welcome, null)
            val tvKnown = view.findViewById<TextView>(R.id.tvKnown)
            tvKnown.throttleClicks {
                dialog.cancel()
            }
            dialog.setView(view)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
        // Tab i of the list styles mTabs[i]. A list longer than four entries would throw an index
        // error, while a shorter one leaves the remaining tabs unchanged.
        indexTabVm.indexTab.observe(this, Observer { tabList ->
            tabList.forEachIndexed { index, tab ->
                mTabs[index].setTab(tab)
            }
        })
        mIndexDataBinding.lifecycleOwner = this
        mIndexDataBinding.tabVm = indexTabVm
        initTabHomeDoubleRefresh()
    }

    private fun setTab(index: Int) {
        isInitClick = true
        // An index outside 0 to 3 is ignored without any error.
        if (index in 0 until mTabs.size)
            mTabs[index].performClick()
    }

    private fun initTabHomeDoubleRefresh() {
        // 创建手势监听
        val mGestureDetectorCompat =
            GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
                // 双击触发事件
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    L.logd("onDoubleTap 双击")
                    mDoubleClickVm.tabHomeDoubleClick()
                    // The base SimpleOnGestureListener returns false, so the double tap is not
                    // reported as consumed.
                    return super.onDoubleTap(e)
                }
            })
        // Touches on the home tab are handed to the gesture detector so that double taps can be
        // seen. A double tap asks DoubleClickViewModel to refresh the home content.
        mIndexDataBinding.tabHome.onTouch(
            handler = IndexActivityTabHomeTouchListener(mGestureDetectorCompat)
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Resets the bottom bar to visible, unshifted and fully opaque, undoing any hidden state
        // it was left in.
        showBottomBar()
    }

    private fun showBottomBar() {
        mIndexDataBinding.mainMagicIndicator.visible()
        mIndexDataBinding.mainMagicIndicator.translationY = 0f
        mIndexDataBinding.mainMagicIndicator.alpha = 1f
    }

    private fun initBottomTabListener(flContent: IndexFrameLayout) {
        val listener = IndexActivityBottomTabClick(this, flContent)
        mTabs.forEach {
            it.setOnClickListener(listener)
        }
    }

    fun jumpOffer() {
        setTab(TAB_INDEX_OFFER)
    }

    override fun loadData() {

    }

    companion object {
        const val TAB_INDEX_HOME = 0
        const val TAB_INDEX_OFFER = 1
        const val TAB_INDEX_SEARCH = 2
        const val TAB_INDEX_MINE = 3
    }

    /**
     * Back never finishes this screen directly. It always goes through the double-press check.
     */
    override fun onBackPressed() {
        exitApp()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpOffer(event: JumpOfferEvent) {
        setTab(TAB_INDEX_OFFER)
    }

    private fun exitApp() {
        if (quitCount == 0) {
            MyToast.showToast("再按一次退出" + resources.getString(R.string.app_name))
            quitCount = 1
            // mHandler comes from BaseActivity. For example, a press at 0 s shows the toast, and a
            // second press at 0.6 s exits. If the second press comes at 1.2 s instead, the toast
            // shows again.
            mHandler.postDelayed({
                quitCount = 0
            }, 1000)
        } else {
            val provider = ARouter.getInstance().build("/provider_basic/basic_provider_impl")
                .navigation() as? BasicProvider
            // If no provider is found, the status change is skipped but the app still exits.
            provider?.changeTwoLevelStatus(false)
            AppManager.getAppManager().appExit(true)
        }
    }

    override fun onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so no event reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
