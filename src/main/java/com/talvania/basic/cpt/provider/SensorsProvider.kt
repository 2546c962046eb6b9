/*
 * Declares an ARouter provider with a single useTailor call that takes no arguments.
 */
package com.talvania.basic.cpt.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 *  功能描述：神策订阅的 provider
 */
interface SensorsProvider : IProvider {

    fun useTailor()
}
