/*
 * Holds the route path strings used to look up the basic and sensors provider implementations.
 */
package com.talvania.basic.cpt.routertable

/**
 * 功能描述：基础通用组件的路由节点Provider
 */
object CptBasicProviderRouterTable {

    const val PROVIDER_BASIC_PROVIDER_IMPL = "/provider_basic/basic_provider_impl"
    const val PROVIDER_BASIC_SENSORS_PROVIDER_IMPL =
        "/main_provider/provider_basic_sensors_provider_impl"

}
