/*
 * Declares an ARouter provider that the basic component calls to reach code in other modules. The
 * calls cover new and balance messages, local message cleanup, the two-level page state, and
 * adding and removing the floating window.
 */
package com.talvania.basic.cpt.provider

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.talvania.basic.base.BaseActivity

interface BasicProvider : IProvider {
    //新消息
    fun onNewMsgCome(msgContent: String, msgShowTxt: String, msgId: String, msgTitle: String)

    //余额变动消息列表
    fun onBalanceMsgList()

    //未找到消息内容,需要手动清除本地保存的消息通知
    fun onCleanLocalMsg()

    //主页面正常情况下返回，不能是强关,强关会截取左上角的操作
    fun changeTwoLevelStatus(isOpenedTwoLevel: Boolean)

    //调起一镜到底
    fun onAddFloating(activity: AppCompatActivity)

    /**
     * 释放浮窗
     * @param removeType
     */
    fun onRemoveFloating(removeType: Int)

    /**
     * These hooks receive BaseActivity lifecycle events so the implementation can react to each
     * activity.
     */
    fun onCreate(activity: BaseActivity, savedInstanceState: Bundle?)
    fun onStart(activity: BaseActivity)
    fun onResume(activity: BaseActivity)
    fun onStop(activity: BaseActivity)
}
