/*
 * Declares every route as a RouteMeta built from a path, a route type and a target class. It hands
 * these to ARouter grouped by the first segment of each path. LibInitAdapter.initARouter is the
 * caller. Lookups by path elsewhere, such as the browse provider in LibInitAdapter.initBrowserSDK,
 * depend on the path strings here matching exactly.
 */
package com.talvania.common.cpt.routertable

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.dorvoza.browsesdk.activity.BrowseActivity
import com.dorvoza.browsesdk.provider.BrowseServiceProviderImpl
import com.talvania.app.AgreementActivity
import com.talvania.app.LoginActivity
import com.talvania.app.OneKeyLoginActivity
import com.talvania.app.PrivacyActivity
import com.talvania.app.provider.GlobalInfoProviderImpl
import com.talvania.main.beauty.BeautySchemeActivity
import com.talvania.main.concessions.ui.CityOrganizationRankListActivity
import com.talvania.main.evaluate.activity.AllEvaluateActivity
import com.talvania.main.evaluate.activity.EvaluateDetailActivity
import com.talvania.main.form.FormResultActivity
import com.talvania.main.home.HomeFragment
import com.talvania.main.index.ui.IndexActivity
import com.talvania.main.index.ui.MineFragment
import com.talvania.main.index.ui.OfferFragment
import com.talvania.main.index.ui.SearchFragment
import com.talvania.main.mine.ui.activity.LogOffActivity
import com.talvania.main.mine.ui.activity.MyFavoriteListActivity
import com.talvania.main.mine.ui.activity.PersonalInfoActivity
import com.talvania.main.mine.ui.activity.SettingActivity
import com.talvania.main.offer.activity.OfferResultActivity
import com.talvania.main.offer.activity.OfferResultEmptyActivity
import com.talvania.main.praise.PublicPraiseActivity
import com.talvania.main.provider.UnAuthorizedProviderImpl
import com.talvania.main.search.ui.activity.SearchActivity
import com.talvania.main.verity.VerityActivity

/**
 * 功能描述：应用的全部路由，在这里声明（路径 → 类）。
 * ARouter 靠扫描 APK 的 dex 找 arouter-compiler 生成的路由表，这里没有 dex 可扫，
 * 所以启动时把这些路由按分组（路径的第一段）交给 ARouter，要在 ARouter.init 之前注册。
 * 拦截器 ARouterInterceptorImpl 只能经 dex 扫描登记（ARouter 没有公开的注册方法），所以不在这里。
 */
object CptRouteTable {

    /**
     * Each path needs a second slash, because meta takes the group from between the first two. For
     * example, four fragment routes share group strict_selection and six activities share
     * mainapp_offer. Two entries with the same path would land in one map, and the later one would
     * replace the earlier.
     */
    private val routes = listOf(
        provider("/provider_app/cpt_provider_global_info_provider_impl", GlobalInfoProviderImpl::class.java),
        activity("/app/cpt_app_activity_login_path", LoginActivity::class.java),
        activity("/app/cpt_login_activity_one_key_login_path", OneKeyLoginActivity::class.java),
        activity("/app/cpt_activity_agreement", AgreementActivity::class.java),
        activity("/app/cpt_activity_privacy", PrivacyActivity::class.java),
        provider("/unauthorized/unauthorized_provider_impl", UnAuthorizedProviderImpl::class.java),
        activity("/mainapp_home/cpt_mainapp_activity_index_path", IndexActivity::class.java),
        fragment("/strict_selection/cpt_mainapp_fragment_home_path", HomeFragment::class.java),
        fragment("/strict_selection/cpt_mainapp_fragment_mine_path", MineFragment::class.java),
        activity("/browse_activity/cpt_app_activity_browse_path", BrowseActivity::class.java),
        provider("/browse_provider/cpt_browse_provider_service_path", BrowseServiceProviderImpl::class.java),
        fragment("/strict_selection/cpt_mainapp_fragment_search_path", SearchFragment::class.java),
        activity("/search/cpt_search_activity_search", SearchActivity::class.java),
        activity("/content/cpt_content_activity_all_organization_evaluate", AllEvaluateActivity::class.java),
        activity("/content/cpt_content_activity_organization_evaluate_detail", EvaluateDetailActivity::class.java),
        activity("/mainapp_offer/_cpt_main_app_activity_verity_path", VerityActivity::class.java),
        activity("/mainapp_offer/_cpt_main_app_activity_public_praise_path", PublicPraiseActivity::class.java),
        activity("/mainapp_offer/_cpt_main_app_activity_beauty_scheme_path", BeautySchemeActivity::class.java),
        activity("/mainapp_offer/_cpt_main_app_activity_form_result_path", FormResultActivity::class.java),
        activity("/mine/setting/cpt_setting_activity", SettingActivity::class.java),
        activity("/mine/setting/cpt_personalinfo_activity", PersonalInfoActivity::class.java),
        activity("/mainapp_home/cpt_mainapp_activity_logoff_path", LogOffActivity::class.java),
        activity("/search/cpt_search_activity_favorite", MyFavoriteListActivity::class.java),
        fragment("/strict_selection/cpt_mainapp_fragment_offer_path", OfferFragment::class.java),
        activity("/mainapp_offer/_cpt_main_app_activity_offer_result_path", OfferResultActivity::class.java),
        activity("/mainapp_offer/_cpt_main_app_activity_offer_result_empty_path", OfferResultEmptyActivity::class.java),
        activity("/concessions/cpt_activity_city_organization_rank_list", CityOrganizationRankListActivity::class.java),
    )

    /**
     * ARouter's own arouter group is added first, then each app group.
     */
    fun register() {
        // ARouter 自身的服务（拦截器、自动注入）
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        // The lambda implements IRouteGroup.loadInto, writing each of the group's metas into the
        // supplied map keyed by its full path.
        routes.groupBy { it.group }.forEach { (group, metas) ->
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas -> metas.forEach { atlas[it.path] = it } })
        }
    }

    /**
     * The three helpers differ only in the RouteType they pass to meta.
     */
    private fun provider(path: String, clazz: Class<*>) = meta(RouteType.PROVIDER, path, clazz)

    private fun activity(path: String, clazz: Class<*>) = meta(RouteType.ACTIVITY, path, clazz)

    private fun fragment(path: String, clazz: Class<*>) = meta(RouteType.FRAGMENT, path, clazz)

    private fun meta(type: RouteType, path: String, clazz: Class<*>): RouteMeta =
        RouteMeta.build(type, clazz, path, path.substring(1, path.indexOf('/', 1)), -1, Int.MIN_VALUE)
}
