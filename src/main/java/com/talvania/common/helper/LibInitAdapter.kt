/*
 * Sets up the app's libraries in two stages. initBasic prepares utilities, logging, MMKV, the
 * activity manager and ARouter, then calls LibApplication.init when the agreement flag is stored.
 * init brings up networking, analytics, the browser component and one-key login. Hooks this app
 * does not use just return this, so calls can still be chained.
 */
package com.talvania.common.helper

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.talvania.basic.LibApplication
import com.talvania.basic.helper.IInitLib
import com.talvania.basic.helper.InitLibSimpleAdapter
import com.talvania.common.R
import com.talvania.common.cpt.provider.BrowseServiceProvider
import com.talvania.common.cpt.routertable.CptRouteTable
import com.talvania.common.net.ServerFactory
import com.talvania.common.utils.baseStore
import com.talvania.exemptpasssdk.OneKeyLoginSDK
import com.tencent.mmkv.MMKV

/**
 * 应用各库的初始化：initBasic 在 Application.onCreate 中执行；
 * 用户同意隐私协议后（或之前已同意的再次启动）执行 init
 */
class LibInitAdapter(private val app: Application) : InitLibSimpleAdapter(app) {

    override fun initBasic() {
        // Runs first so that Utils.getApp(), which MyToast uses, has the application.
        Utils.init(app)
        initLogger(true).initMMKV().initAppManager(true).initARouter()
        // Read after initMMKV. With the default false, a first launch skips the second stage here.
        if (baseStore.decodeBool("KEY_AGREEMENT_MEB_DIALOG", false)) {
            (app as LibApplication).init()
        }
    }

    override fun init() {
        initNetwork(true).initAnalysis(true).initBrowserSDK(true)
        initOneKeyLoginSDK()
    }

    override fun initARouter(): IInitLib {
        // Logging is turned on before init so it applies from the start.
        if (isDebug()) ARouter.openLog()
        CptRouteTable.register()
        ARouter.init(app)
        return this
    }

    override fun initCC(): IInitLib = this

    override fun initDataBase(isMainProcessInit: Boolean): IInitLib = this

    override fun initNetwork(isMainProcessInit: Boolean): IInitLib {
        // Only reads the property and discards the value, so any setup happens in that property's
        // own initialization.
        ServerFactory.mebBaseServer
        return this
    }

    override fun isDebug(): Boolean = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun isMainProcess(): Boolean = ProcessUtils.isMainProcess()

    override fun initAnalysis(isMainProcessInit: Boolean): IInitLib {
        // With true, analytics starts only in the main process; init passes true.
        if (isMainProcessInit && !isMainProcess()) return this
        SensorsDataAPI.startWithConfigOptions(app, SAConfigOptions(app.getString(R.string.sensors_server_url)))
        return this
    }

    override fun initMMKV(): IInitLib {
        MMKV.initialize(app)
        return this
    }

    override fun initShareSDK(isMainProcessInit: Boolean): IInitLib = this

    override fun initBrowserSDK(isMainProcessInit: Boolean): IInitLib {
        (ARouter.getInstance().build("/browse_provider/cpt_browse_provider_service_path")
            .navigation() as? BrowseServiceProvider)?.initBrowse(app)
        return this
    }

    override fun initOneKeyLoginSDK() {
        OneKeyLoginSDK.initOneKeyLogin(app, app.getString(R.string.shanyan_app_id))
    }

    /** 非主进程：WebView 数据目录按进程区分，避免多进程共用同一目录崩溃 */
    override fun fixExceptions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Available from API 28 and effective only before WebView is first used in the
            // process; the suffix is the current process name.
            WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName())
        }
    }
}
