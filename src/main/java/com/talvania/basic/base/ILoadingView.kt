/*
 * Contract for screens that switch between loading, error and content states and report the
 * current state as an Int code.
 */
package com.talvania.basic.base

interface ILoadingView {
    /**
     * 显示加载loading效果
     */
    fun showLoading()

    /**
     * 停止loading
     */
    fun stopLoading()


    /**
     * 错误异常提示
     */
    fun showErrorView(errCode: Int, errMsg: String)

    /**
     * 显示数据内容
     */
    fun showDataView()

    /**
     * 获取当前页面加载状态
     */
    val currStatus: Int
}
