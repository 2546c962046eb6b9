/*
 * Holds one shared service instance per API interface, each created on first access through by
 * lazy (synchronized by default) and reused afterwards.
 */
package com.talvania.common.api

import com.talvania.common.net.ServerFactory

val homeApi: HomeApi by lazy { ServerFactory.mebBaseServer.create(HomeApi::class.java) }

val appBaseApi: AppBaseApi by lazy { ServerFactory.mebBaseServer.create(AppBaseApi::class.java) }

val userApi: UserApi by lazy { ServerFactory.mebBaseServer.create(UserApi::class.java) }

val searchApi: SearchApi by lazy { ServerFactory.mebBaseServer.create(SearchApi::class.java) }

val favoriteApi:FavoriteApi by lazy { ServerFactory.mebBaseServer.create(FavoriteApi::class.java) }

val mineApi:MineApi by lazy { ServerFactory.mebBaseServer.create(MineApi::class.java) }

/**
 * The six services above are created from mebBaseServer, while couponApi and globalApi use
 * mebServer, so their relative paths resolve against that other server's base.
 */
val couponApi: CouponApi by lazy { ServerFactory.mebServer.create(CouponApi::class.java) }

val globalApi:GlobalApi by lazy { ServerFactory.mebServer.create(GlobalApi::class.java) }
