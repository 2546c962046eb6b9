/*
 * Opens one shared MMKV store by ID to hold cached web page data.
 */
package com.dorvoza.browsesdk.common

import com.tencent.mmkv.MMKV

val h5Cache: MMKV = MMKV.mmkvWithID("H5_CACHE_FILE")
