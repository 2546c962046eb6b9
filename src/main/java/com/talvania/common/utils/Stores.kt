package com.talvania.common.utils

import com.tencent.mmkv.MMKV

/**
 * 与登录用户相关的键值存储，退出登录时清空
 */
fun getUserStore(): MMKV = MMKV.mmkvWithID("USER_STORE")
