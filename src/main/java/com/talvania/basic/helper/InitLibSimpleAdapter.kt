/*
 * Gives default bodies for part of IInitLib and leaves the rest, including isDebug and
 * isMainProcess, to subclasses. initImageLoader and initAppManager return early when
 * isMainProcessInit is true and the process is not the main one. Each step returns this so calls
 * can be chained.
 */
package com.talvania.basic.helper

import android.app.Application
import android.content.Context
import com.talvania.basic.core.BaseLifecycleCallback
import com.talvania.basic.utils.L

abstract class InitLibSimpleAdapter(private val context: Context) : IInitLib {
    override fun initStrictMode(): IInitLib {
        if (!isDebug()) {
            return this
        }
        return this
    }

    override fun initLogger(isMainProcessInit: Boolean): IInitLib {
        L.initLog()
        return this
    }

    override fun initImageLoader(isMainProcessInit: Boolean): IInitLib {
        if (isMainProcessInit && !isMainProcess()) {
            return this
        }

        return this
    }

    override fun initAppManager(isMainProcessInit: Boolean): IInitLib {
        if (isMainProcessInit && !isMainProcess())
            // The context's applicationContext must be an Application, or this cast throws.
            return this
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            BaseLifecycleCallback
        )
        return this
    }

    override fun initOther(isMainProcessInit: Boolean): IInitLib {
        return this
    }
}
