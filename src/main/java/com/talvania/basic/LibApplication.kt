/*
 * Base Android application that keeps a static reference to itself, records when the instance was
 * constructed and hands startup work to a subclass-supplied IInitLib. onCreate stores the instance
 * before anything else runs and then calls initBasic, while init has to be called separately and
 * splits its work between the main process and the others. The memory callbacks clear or trim the
 * Glide cache only in the main process.
 */
package com.talvania.basic

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.talvania.basic.helper.IInitLib
import com.talvania.basic.utils.L
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
abstract class LibApplication : Application() {

    companion object {

        /**
         * Reading context before onCreate has assigned this throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var application: LibApplication

        val context: LibApplication
            get() = application

        /**
         * Set by the init block, when the application object is constructed and before onCreate.
         */
        var start: Long = 0
    }

    init {
        start = System.currentTimeMillis()
    }

    abstract val initLib: IInitLib

    override fun onCreate() {
        // Assigned before super.onCreate and initBasic so that code they run can already read
        // context.
        application = this
        super.onCreate()
        initLib.initBasic()
    }

    fun init(){
        // In any other process only fixExceptions runs.
        if (ProcessUtils.isMainProcess()) {
            // The refresh header and Utils setup run on a background coroutine, so initLib.init()
            // below can start before they finish.
            GlobalScope.launch {

                System.currentTimeMillis()
                SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                    ClassicsHeader(context).apply {
                        setAccentColor(Color.WHITE)
                    }
                }
                Utils.init(this@LibApplication)
                System.currentTimeMillis()
            }
            initLib.init()
        } else
            initLib.fixExceptions()

    }


    override fun onTerminate() {
        L.logi("onTerminate")
        super.onTerminate()
        ARouter.getInstance().destroy()
    }

    @Suppress("SwallowedException")
    override fun onLowMemory() {
        L.logi("onLowMemory")
        super.onLowMemory()
        // Any exception from Glide here is discarded.
        try {
            if (ProcessUtils.isMainProcess()) {
                Glide.get(this@LibApplication).clearMemory()
            }
        } catch (e: Exception) {
        }
    }

    override fun onTrimMemory(level: Int) {
        L.logi("onTrimMemory")
        super.onTrimMemory(level)
        // Treats the process whose name equals the package name as the main process.
        if (packageName == ProcessUtils.getCurrentProcessName()) {
            // For UI_HIDDEN the whole memory cache is cleared, and trimMemory still runs
            // afterwards with the same level.
            if (level == TRIM_MEMORY_UI_HIDDEN)
                Glide.get(this).clearMemory()
            Glide.get(this).trimMemory(level)
        }
    }

}
