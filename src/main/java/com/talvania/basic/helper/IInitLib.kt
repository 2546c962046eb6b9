/*
 * Declares the start-up steps that set up the app's libraries. Most return IInitLib so calls can
 * be chained. The isMainProcessInit flag lets an implementation skip a step when it runs outside
 * the main process.
 */
package com.talvania.basic.helper

interface IInitLib {
    fun init()

    fun initARouter(): IInitLib
    fun initCC(): IInitLib

    fun initStrictMode(): IInitLib

    fun initLogger(isMainProcessInit: Boolean): IInitLib

    fun initImageLoader(isMainProcessInit: Boolean): IInitLib

    fun initDataBase(isMainProcessInit: Boolean): IInitLib

    //初始化network
    fun initNetwork(isMainProcessInit: Boolean): IInitLib

    fun initOther(isMainProcessInit: Boolean): IInitLib

    fun isDebug(): Boolean

    ///是否是主进程
    fun isMainProcess(): Boolean

    fun initAppManager(isMainProcessInit: Boolean): IInitLib

    fun initAnalysis(isMainProcessInit: Boolean): IInitLib

    fun initMMKV(): IInitLib

    /**
     * init, initBasic, initOneKeyLoginSDK and fixExceptions return nothing, so each of them ends a
     * chain.
     */
    fun initBasic()

    fun initShareSDK(isMainProcessInit: Boolean): IInitLib

    fun initBrowserSDK(isMainProcessInit: Boolean): IInitLib

    fun initOneKeyLoginSDK()

    fun fixExceptions()
}
