/*
 * Wraps the favorites endpoints of favoriteApi: each method runs one request inside load from
 * BaseViewModel2 and returns the LiveData that load produces. A response whose success() is false
 * is turned into an ApiException carrying the response's own code and message instead of a value.
 */
package com.talvania.commonui.favorite.vm

import androidx.lifecycle.LiveData
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.common.api.favoriteApi
import com.talvania.common.bean.user.FavoriteBean
import com.talvania.common.bean.user.PageBean

class FavoriteViewModel : BaseViewModel2() {

    fun isFavorites(
            id: String,

            ): LiveData<UIState<Boolean>> {
        return load {
            val bean = favoriteApi.isFavorites(id)
            if (bean.success()) {
                bean.result()
            } else {
                throw ApiException(bean.code(), bean.message())
            }
        }
    }

    fun getFavoritesList(
            page: Int,

            ): LiveData<UIState<PageBean<FavoriteBean>>> {
        return load {
            // The page number is forwarded unchanged, with no range check here.
            val bean = favoriteApi.getFavoritesList(page)
            if (bean.success()) {
                bean.result()
            } else {
                throw ApiException(bean.code(), bean.message())
            }
        }
    }

    fun deleteFavorites(
            id: String,

            ): LiveData<UIState<Boolean>> {
        return load {
            // The favorite is identified only by the organizationId key, the same key addFavorites
            // uses for its id.
            val bean = favoriteApi.deleteFavorites(mapOf("organizationId" to id))
            if (bean.success()) {
                // Only this method rejects a null result from a successful response, throwing code
                // -1, so its Boolean is never null.
                bean.result() ?: throw ApiException(-1, "Data 数据为null")
            } else {
                throw ApiException(bean.code(), bean.message())
            }
        }
    }

    fun addFavorites(
            id: String,
            address: String,
            name: String,
            project: String,
            picture: String,

            ): LiveData<UIState<Boolean>> {
        return load {
            // All five arguments are sent as given, each under its own organization key.
            val bean = favoriteApi.addFavorites(
                mapOf(
                    "organizationId" to id,
                    "organizationAddress" to address,
                    "organizationName" to name,
                    "organizationProject" to project,
                    "organizationPicture" to picture
                )
            )
            if (bean.success()) {
                bean.result()
            } else {
                throw ApiException(bean.code(), bean.message())
            }
        }
    }
}
