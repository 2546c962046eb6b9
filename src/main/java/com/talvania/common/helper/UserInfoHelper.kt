/*
 * Keeps the signed-in user and token in memory, stores them in ACache under fixed keys, and
 * mirrors them into LiveData for observers. Each getter reads ACache only on its first call, which
 * a flag guards, and then returns the in-memory field. Each setter writes or removes the ACache
 * entry, updates the field, then posts the value to LiveData. The login checks build on the token
 * and user getters, and clearUserInfo resets both.
 */
package com.talvania.common.helper

import androidx.lifecycle.MutableLiveData

import com.talvania.basic.utils.ACache
import com.talvania.basic.utils.L
import com.talvania.common.bean.user.TokenBean
import com.talvania.common.bean.user.UserBean
import com.talvania.common.utils.getUserStore

object UserInfoHelper {
    //用户信息
    private var _userInfo: UserBean? = null
    // token bean
    private var _tokenBean: TokenBean? = null

    // 用户的liveData
    private val userLiveData = MutableLiveData(getUserInfo())

    // token的liveData
    private val tokenLiveData = MutableLiveData(getTokenBean())

    // 用户的liveData getter
    fun getUserInfoByLiveData(): MutableLiveData<UserBean?> = userLiveData

    // token的liveData getter
    fun getTokenBeanByLiveData(): MutableLiveData<TokenBean?> = tokenLiveData

    // 首次获取时从缓存加载
    private var isLoadUser = false
    fun setUserInfo(userInfo: UserBean?) {
        if (userInfo == null) {
            ACache.get().remove("USER_INFO_KEY")
        } else {
            ACache.get().put("USER_INFO_KEY", userInfo)
        }
        _userInfo = userInfo
        // postValue hands the value to the main thread later, so observers can receive it after
        // getUserInfo already returns it.
        userLiveData.postValue(userInfo)
    }

    fun getUserInfo(): UserBean? {
        if (!isLoadUser) {
            // A missing entry gives null, but the cast throws if the object stored under this key
            // is not a UserBean.
            _userInfo = ACache.get().getAsObject("USER_INFO_KEY") as UserBean?
            isLoadUser = true
        }
        return _userInfo
    }

    // 首次获取时从缓存加载
    private var isLoadToken = false
    fun setTokenBean(tokenBean: TokenBean?) {
        if (tokenBean == null) {
            ACache.get().remove("TOKEN_BEAN_KEY")
        } else {
            ACache.get().put("TOKEN_BEAN_KEY", tokenBean)
        }
        _tokenBean = tokenBean
        tokenLiveData.postValue(tokenBean)
    }

    fun getTokenBean(): TokenBean? {
        if (!isLoadToken) {
            _tokenBean = ACache.get().getAsObject("TOKEN_BEAN_KEY") as TokenBean?
            isLoadToken = true
        }
        return _tokenBean
    }

    fun getUserId(): String {
        // Returns an empty string both when there is no user and when its id is null.
        return getUserInfo()?.id ?: ""
    }

    fun getToken(): String {
        return getTokenBean()?.token ?: ""
    }

    // 判断是否登录并且userInfo不为空
    fun isLoginAndUserNotNull(): Boolean {
        // A token made only of spaces counts as logged out, because isNotBlank is false for it.
        return getToken().isNotBlank() && getUserInfo() != null
    }

    // 判断是否登录
    fun isLogin(): Boolean {
        return getToken().isNotBlank()
    }

    fun clearUserInfo() {
        L.logd("clearUserInfo ... ")
        setUserInfo(null)
        // Passing null to both setters also posts null to both LiveData streams, so observers
        // learn of the logout.
        setTokenBean(null)
        // 清空缓存
        ACache.get().remove("USER_INFO_KEY")
        ACache.get().remove("TOKEN_BEAN_KEY")
        getUserStore().clearAll()
    }
}
