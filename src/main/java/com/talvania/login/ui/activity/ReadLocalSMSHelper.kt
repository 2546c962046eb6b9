package com.talvania.login.ui.activity

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Telephony

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.PermissionUtils
import com.talvania.basic.utils.L
import com.talvania.basic.utils.MyToast

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReadLocalSMSHelper(private val ctx: Context, lifecycleOwner: LifecycleOwner) {

    private val _smsCodeLiveData = MutableLiveData<String>()
    private val mContentResolver: ContentResolver
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val mContentObserver by lazy {
        object : ContentObserver(mHandler) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                getMessageByContent()
            }
        }
    }
    private var job: Job? = null


    init {
        mContentResolver = ctx.contentResolver
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                unregisterReceiver()
            }
        })
        registerReceiver()
        PermissionUtils.permission("SMS")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    MyToast.showTestToast("短信权限获取成功")
                }

                override fun onDenied() {
                    L.logd("ReadLocalSMSHelper:短信权限获取失败")
                    MyToast.showTestToast("短信权限获取失败")
                }
            }).request()

        // 每 500ms 轮询一次未读短信，共 100 次
        job = GlobalScope.launch(Dispatchers.IO) {
            for (index in 0 until 100) {
                delay(500)
                getMessageByContent(true)
            }
        }
    }

    @SuppressLint("Recycle")
    private fun getMessageByContent(parse: Boolean = true) {
        try {
            mContentResolver.query(SMS_URI, arrayOf("_id", "body", "address"), "body like ? and read=?", arrayOf(SMS_TEMPLATE, "0"), "date DESC")?.apply {
                try {
                    if (moveToFirst() && parse) {
                        val body = getString(getColumnIndexOrThrow("body"))
                        L.logd("ReadLocalSMSHelper:短信信息")
                        val matcher = Pattern.compile("(?<![0-9])[0-9]{6}(?![0-9])").matcher(body)
                        if (matcher.find()) _smsCodeLiveData.postValue(matcher.group())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    close()
                }
            }
        } catch (e: Exception) {}
    }

    fun getSmsLiveData(): MutableLiveData<String> = _smsCodeLiveData

    private fun isSmsPermission(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            true
        } else {
            ActivityCompat.checkSelfPermission(ctx, "SMS") == PackageManager.PERMISSION_GRANTED
        }
    }

    /** 注册短信内容观察者 */
    private fun registerReceiver() {
        mContentResolver.registerContentObserver(SMS_URI, true, mContentObserver)
    }

    /** 取消轮询任务并注销短信内容观察者 */
    private fun unregisterReceiver() {
        try {
            job?.cancel()
            mContentResolver.unregisterContentObserver(mContentObserver)
        } catch (e: Exception) {
        }
    }

    companion object {

        const val SMS_TEMPLATE = "%悦享%"
        val SMS_URI: Uri = Telephony.Sms.CONTENT_URI
    }


}
