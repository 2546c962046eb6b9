/*
 * Shows a web page inside an AgentWeb-managed BridgeWebView. It uses the URL and intent extras to
 * pick which native toolbar, favorite button and consult button to show, then loads the page with
 * common HTTP headers. init creates bridgeWebView and agentWeb through createAgentWeb, and later
 * code uses both of them, so init must run before loadData, the keyboard listener or any lifecycle
 * callback touches them. A network observer and EventBus events both lead to onRetryLoad. The
 * observer also attaches or removes an overlay error view. Favorite state goes through
 * FavoriteViewModel, and each result is handed to a callback object built with this activity.
 */
package com.dorvoza.browsesdk.activity

import android.content.DialogInterface
import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.just.agentweb.AgentWeb
import com.dorvoza.browsesdk.R
import com.dorvoza.browsesdk.activity.layout.BrowseUI
import com.dorvoza.browsesdk.activity.layout.GlobalErrorView
import com.dorvoza.browsesdk.call.JsBridgeRegister
import com.dorvoza.browsesdk.call.impl.JsBridgeInterfaceImpl
import com.dorvoza.browsesdk.common.CustomWebChromeClient
import com.dorvoza.browsesdk.common.CustomWebSettings
import com.dorvoza.browsesdk.common.CustomWebViewClient
import com.dorvoza.browsesdk.common.WebLoading
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.helper.NetWorkLiveData
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.KeyboardVisibilityEventListener
import com.talvania.basic.utils.L
import com.talvania.basic.utils.MyToast
import com.talvania.basic.utils.SharedPreferencesUtils
import com.talvania.basic.utils.createView
import com.talvania.basic.utils.px
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.setVisibilityEventListener
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.toJson
import com.talvania.basic.utils.visible
import com.talvania.common.event.BrowseEvent
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.common.utils.HttpHeadersUtils
import com.talvania.common.utils.isBeautyThinking
import com.talvania.common.utils.isExternalLink
import com.talvania.common.utils.isSearchDetail
import com.talvania.commonui.favorite.vm.FavoriteViewModel
import com.talvania.commonui.weiget.dialog.CoolDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Web容器
 */
class BrowseActivity : BaseActivity() {

    val ui = BrowseUI()
    /**
     * Read by the favorite click handler in loadData at click time to choose between
     * deleteFavorite and addFavorite. It is internal, so code in the same module, such as the
     * callbacks given this activity, can change it.
     */
    internal var isFavorite: Boolean = false
    /**
     * True only while errView is attached to the container, set in showErrorUI and cleared in
     * hideErrorUI; onBackPressed checks it to skip web history.
     */
    private var isShowErr: Boolean = false

    /**
     * Starts as null so the first network value, whatever it is, never triggers a reload; only a
     * false-to-true change does.
     */
    private var isConnect: Boolean? = null
    /**
     * Filled from the EXTRA_URL extra in loadData and may get a mintype parameter appended before
     * loading.
     */
    private var url = ""
    /**
     * Assigned in createAgentWeb; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var agentWeb: AgentWeb
    private val mFavoriteViewModel: FavoriteViewModel by viewModels()
    /**
     * Created inside createAgentWeb and shared by the JS bridge, the web view client, AgentWeb and
     * loadData, so every part talks to the same WebView instance.
     */
    lateinit var bridgeWebView: BridgeWebView

    /**
     * Built lazily on first access, which happens when createAgentWeb passes it to AgentWeb as the
     * main-frame error view.
     */
    private val globalErrorView: GlobalErrorView by lazy(BrowseActivityGlobalErrorViewInitializer(this))
    /**
     * Built lazily the first time showErrorUI or hideErrorUI touches it.
     */
    private val errView: View by lazy(BrowseActivityErrViewInitializer(this))

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ui.createView(this)
    }

    /**
     * Order matters: createAgentWeb must assign bridgeWebView before JsBridgeRegister and the
     * long-click listener use it.
     */
    override fun init(savedInstanceState: Bundle?) {
        // 创建AgentWeb
        agentWeb = createAgentWeb()
        // 注册js交互
        JsBridgeRegister(
            bridgeWebView,
            JsBridgeInterfaceImpl(this)
        ).register()
        bridgeWebView.setOnLongClickListener(BrowseActivityWebViewLongClickListener)

        ui.btnNavBack.throttleClicks { onBackPressed() }
        ui.back.throttleClicks { onBackPressed() }
        // Default favorite handler; on search-detail pages, loadData installs another click
        // handler on ui.favorite.
        ui.favorite.throttleClicks(onNext = BrowseActivityFavoriteClick)

        // 网络监听
        val observer = Observer<Boolean> { connected ->
            L.logd("observerNetWork: connect: $connected")
            // Trace for the values true, false, true: the first true sees null, so it only hides
            // the error UI; false shows the overlay; the last true sees false, so it reloads and
            // then hides the overlay.
            if (connected) {
                // 由无网络变为有网络的时候，调用刷新接口
                if (isConnect == false) {
                    onRetryLoad()
                }
                hideErrorUI()
            } else showErrorUI()
            isConnect = connected
        }
        L.logd("observer:hashCode:${observer.hashCode()}")
        // Tied to this activity's lifecycle, so the observer stops receiving values when the
        // activity is destroyed.
        NetWorkLiveData.observe(this, observer)

        // KeyBoard
        registerKeyBoardListener()
    }

    /**
     * Only the closing of the keyboard is sent to the page, as handler meb_hidekeyboardinfo with
     * the argument "true"; opening it sends nothing.
     */
    private fun registerKeyBoardListener() {
        setVisibilityEventListener(object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean, heightDiff: Int) {
                L.logd("Browse: 键盘状态:$isOpen")
                if (!isOpen) {
                    bridgeWebView.callHandler("meb_hidekeyboardinfo", "true", BrowseActivityHideKeyboardCallback)
                }
            }
        })
    }

    private fun showErrorUI() {
        isShowErr = true
        // Guard against adding the same view twice: a view that already has a parent makes addView
        // throw IllegalStateException.
        if (ui.containerView.indexOfChild(errView) == -1) {
            ui.containerView.addView(errView)
        }
    }

    private fun hideErrorUI() {
        isShowErr = false
        // removeView does nothing if errView is not a child, so calling this while no error is
        // shown is harmless.
        ui.containerView.removeView(errView)
    }

    /**
     * While the error overlay is up, back uses the default activity behavior. Otherwise
     * agentWeb.back() steps back through web history and returns true when it could. Only when
     * there is no history left does the activity finish.
     */
    override fun onBackPressed() {
        if (isShowErr) {
            super.onBackPressed()
            return
        }
        if (agentWeb.back()) {
            return
        }
        finish()
    }


    override fun loadData() {
        // A missing extra becomes an empty string, which falls through to the branch for pages
        // without a native toolbar.
        url = intent.getStringExtra("EXTRA_URL") ?: ""
        // External links and these specific paths or hosts get the native toolbar. All other URLs
        // hide it and may show the share toolbar and the consult button instead.
        if (url.isExternalLink()
            || url.contains("journeyList/docpdf")
            || url.contains("cast.host-one.example")
            || url.contains("imweb.host-one.example")
        ) {
            ui.toolBar.visible()
        } else {
            ui.toolBar.gone()
            // 判断该链接是否是搜索的详情
            if (url.isSearchDetail()) {
                ui.shareToolBar.visible()
                // 显示收藏按钮
                if (intent.getBooleanExtra("EXTRA_BOOLEAN", false)) {
                    ui.favorite.visible()

                    val id = intent.getStringExtra("EXTRA_ID") ?: ""
                    val name = intent.getStringExtra("EXTRA_NAME") ?: ""
                    val address = intent.getStringExtra("EXTRA_ADDRESS") ?: ""
                    val project = intent.getStringExtra("EXTRA_PROJECT") ?: ""

                    val picture = intent.getStringExtra("EXTRA_PICTURE") ?: ""

                    // The query is asynchronous, so isFavorite stays false until the callback
                    // reports a result.
                    isFavorite(id)
                    // The lambda captures the extras read above, and the add-or-delete choice is
                    // made from isFavorite at the moment of the click.
                    ui.favorite.throttleClicks {
                        if (isFavorite)
                            deleteFavorite(id)
                        else addFavorite(id, address, name, project, picture)
                    }
                } else {
                    ui.favorite.gone()
                }
            } else {
                ui.shareToolBar.gone()
            }

            // 添加变美思路，显示预约按钮，接入神策预约埋点
            if (url.isBeautyThinking()) {
                ui.consultView.visible()
                ui.consultView.throttleClicks {
                    // Opens the beauty-scheme route through ARouter, then records the click with
                    // the Sensors helper.
                    ARouter.getInstance().build("/mainapp_offer/_cpt_main_app_activity_beauty_scheme_path")
                        .navigation(mContext, CustomNavigateCallback())
                    MebSensorsDataHelper.clickRecommand("变美思路页", "", "变美方案")
                }
            }
        }

        // 变美思路页面添加 mintype=1 参数
        if (url.isBeautyThinking() && !url.contains("mintype=", true)) {
            url += "&mintype=1"
        }

        L.logd("url: $url")
        val headerInfo = HttpHeadersUtils.getHeadersCommonInfo()
        // The page is loaded with the common request headers; the next call passes the same URL
        // and headers to the Sensors analytics helper.
        bridgeWebView.loadUrl(url, headerInfo)

        SensorsDataAutoTrackHelper.loadUrl2(bridgeWebView, url, headerInfo)
    }

    /**
     * H5调试
     */
    @Deprecated("H5调试")
    private fun testLocalH5(url: String) {
        val et = EditText(mContext)
        val ipLast = SharedPreferencesUtils.getString("h5_host_ip", "141")
        et.setText(ipLast)
        et.setSelection(ipLast.length)
        et.setBackgroundResource(R.drawable.dialog_login_vcode_et_bg)
        et.gravity = Gravity.CENTER_VERTICAL
        et.setPadding(20.px, 0, 20.px, 0)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            100.px
        )
        layoutParams.leftMargin = 20.px
        layoutParams.rightMargin = 20.px
        et.layoutParams = layoutParams
        et.hint = "输入调试主机IP尾号"

        CoolDialog.Builder(mContext)
            .setCancelable(false)
            .setTitle("H5自定义调试地址")
            .setCustomView(et)
            .setPositiveButton("确认", DialogInterface.OnClickListener { dialog, which ->
                val ip = et.text.toString()
                SharedPreferencesUtils.setString("h5_host_ip", ip)
                // 输入的内容含有http时直接作为地址加载
                var urlNew = ip
                if (ip.isNotEmpty()) {
                    if (!ip.contains("http")) {
                        val localHost = "http://10.0.0.$ip:8080/#/"
                        MyToast.showTestToast(localHost)
                        urlNew = when {
                            url.contains("apptest.host-two.example") -> {
                                url.replace("https://apptest.host-two.example/newapp/#/", localHost)
                            }
                            url.contains("app.host-two.example") -> {
                                url.replace("https://app.host-two.example/newapp/#/", localHost)
                            }
                            url.contains("app.host-one.example") -> {
                                url.replace("https://app.host-one.example/newapp/#/", localHost)
                            }
                            else -> url
                        }
                    }
                } else {
                    urlNew = url
                }
                L.logd("url: $urlNew")
                val headerInfo = HttpHeadersUtils.getHeadersCommonInfo()
                bridgeWebView.loadUrl(urlNew, headerInfo)
                SensorsDataAutoTrackHelper.loadUrl2(bridgeWebView, urlNew, headerInfo)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            })
            .setNegativeButton("默认的", DialogInterface.OnClickListener { dialog, which ->
                L.logd("url: $url")
                val headerInfo = HttpHeadersUtils.getHeadersCommonInfo()
                bridgeWebView.loadUrl(url, headerInfo)
                SensorsDataAutoTrackHelper.loadUrl2(bridgeWebView, url, headerInfo)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            })
            .show()
    }

    /**
     * The BridgeWebView is created first so that the same instance reaches CustomWebViewClient and
     * setWebView. AgentWeb attaches it to ui.containerView with match-parent size, uses WebLoading
     * as the progress indicator and globalErrorView for main-frame errors, and ready().get()
     * returns the configured instance.
     */
    private fun createAgentWeb(): AgentWeb {
        bridgeWebView = BridgeWebView(this)
        return AgentWeb.AgentBuilder(this)//AgentWeb的初始化有两种：1、可以选择传入Activity；2、可以选择传入Fragemnt
            .setAgentWebParent(
                ui.containerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            ) //传入AgentWeb的父控件，如果父控件为RelativeLayout ， 那么第二参数需要传入RelativeLayout.LayoutParams
            .setCustomIndicator(WebLoading(this))
            .setAgentWebWebSettings(CustomWebSettings())//设置 IAgentWebSettings
            .setWebChromeClient(CustomWebChromeClient(this))//WebChromeClient
            .setWebViewClient(CustomWebViewClient(bridgeWebView))//WebViewClient ， 与 WebView 使用一致
            .setWebView(bridgeWebView)
            .setMainFrameErrorView(globalErrorView)
            .createAgentWeb()
            .ready()
            .get()
    }

    /**
     * 点击重新加载的时候的处理
     */
    fun onRetryLoad() {
        // Public entry point shared by the network observer and refreshH5Event; reload() requests
        // the current page again instead of the original url field.
        L.logd("onRetryLoad: ...")
        bridgeWebView.reload()
        MyToast.showTestToast("刷新H5")
    }

    /**
     * 订阅消息, 当收到Event时在主线程中处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshH5Event(event: BrowseEvent) {
        // Any BrowseEvent posted to the default bus reloads the page on the main thread, whatever
        // the event holds.
        L.logd("refreshH5Event: event = ${event.toJson()}")
        onRetryLoad()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, and EventBus throws if
        // the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        // AgentWeb's web lifecycle is resumed before the base class, and in onPause it is paused
        // before the base class too.
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Unregistering happens only here, so events posted while the activity is stopped but not
        // destroyed still trigger reloads.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        // AgentWeb's web lifecycle is torn down after the base class has finished its own
        // onDestroy.
        agentWeb.webLifeCycle.onDestroy()
        // 解决webView导致的内存泄漏
        if (bridgeWebView.context is MutableContextWrapper) {
            (bridgeWebView.context as MutableContextWrapper).setBaseContext(applicationContext)
        }
    }

    //////////////////计算退出，暂时用不着
    private var quitCount = 0

    private fun exit() {
        if (quitCount == 0) {
            quitCount = 1 // 改为单击退出

            // 变量重置
            mHandler.postDelayed({
                quitCount = 0
            }, 1000)
        }
    }

    private fun isQuit(): Boolean = quitCount == 1


    //////////////////收藏接口

    /**
     * 查询是否已收藏
     */
    private fun isFavorite(id: String) {
        // isFavorites returns an observable bound to this activity's lifecycle, and the wrapped
        // callback receives this activity with the result.
        mFavoriteViewModel.isFavorites(id)
            .observe(this, RequestCallbackWrapper(listener = BrowseActivityIsFavoriteCallback(this)))
    }

    /**
     * 添加收藏
     */
    private fun addFavorite(
        id: String, address: String, name: String, project: String, picture: String
    ) {
        // Uses the extras captured in loadData; the result goes to a callback built with this
        // activity.
        mFavoriteViewModel.addFavorites(id, address, name, project, picture)
            .observe(this, RequestCallbackWrapper(listener = BrowseActivityAddFavoriteCallback(this)))
    }

    /**
     * 取消收藏
     */
    private fun deleteFavorite(id: String) {
        // Same pattern as the add call: the delete result is observed for this lifecycle and
        // reported to a callback holding this activity.
        mFavoriteViewModel.deleteFavorites(id)
            .observe(this, RequestCallbackWrapper(listener = BrowseActivityDeleteFavoriteCallback(this)))
    }

}
