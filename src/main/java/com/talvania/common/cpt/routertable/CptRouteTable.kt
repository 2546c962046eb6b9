package com.talvania.common.cpt.routertable

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.dorvoza.browsesdk.activity.BrowseActivity
import com.dorvoza.browsesdk.provider.BrowseServiceProviderImpl
import com.talvania.app.provider.GlobalInfoProviderImpl

/**
 * 功能描述：应用的全部路由，在这里声明（路径 → 类）。
 * ARouter 靠扫描 APK 的 dex 找 arouter-compiler 生成的路由表，这里没有 dex 可扫，
 * 所以启动时把这些路由按分组（路径的第一段）交给 ARouter，要在 ARouter.init 之前注册。
 * 拦截器 ARouterInterceptorImpl 只能经 dex 扫描登记（ARouter 没有公开的注册方法），所以不在这里。
 */
object CptRouteTable {

    private val routes = listOf(
        provider("/provider_app/cpt_provider_global_info_provider_impl", GlobalInfoProviderImpl::class.java),
        activity("/browse_activity/cpt_app_activity_browse_path", BrowseActivity::class.java),
        provider("/browse_provider/cpt_browse_provider_service_path", BrowseServiceProviderImpl::class.java),
    )

    fun register() {
        // ARouter 自身的服务（拦截器、自动注入）
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        routes.groupBy { it.group }.forEach { (group, metas) ->
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas -> metas.forEach { atlas[it.path] = it } })
        }
    }

    private fun provider(path: String, clazz: Class<*>) = meta(RouteType.PROVIDER, path, clazz)

    private fun activity(path: String, clazz: Class<*>) = meta(RouteType.ACTIVITY, path, clazz)

    private fun fragment(path: String, clazz: Class<*>) = meta(RouteType.FRAGMENT, path, clazz)

    private fun meta(type: RouteType, path: String, clazz: Class<*>): RouteMeta =
        RouteMeta.build(type, clazz, path, path.substring(1, path.indexOf('/', 1)), -1, Int.MIN_VALUE)
}
