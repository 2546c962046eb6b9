package com.talvania.common.utils

import com.tencent.mmkv.MMKV

/**
 * 应用级键值存储
 */
val baseStore: MMKV by lazy { MMKV.defaultMMKV() }
