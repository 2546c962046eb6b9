/*
 * Names of keys kept in baseStore. Each value equals its constant's name, so changing a value
 * leaves entries saved under the old key unread.
 */
package com.talvania.common.contans

/**
 * baseStore 中保存的键
 */
object ConstantField {
    const val KEY_CHANNEL_BY_WALLE = "KEY_CHANNEL_BY_WALLE"
    const val KEY_PRE_MEB_COMMAND = "KEY_PRE_MEB_COMMAND"
    const val KEY_FEN_XIAO_SCODE = "KEY_FEN_XIAO_SCODE"
    const val KEY_FCODE = "KEY_FCODE"
    const val KEY_PLACE_SCODE = "KEY_PLACE_SCODE"
    const val KEY_IS_ASSIGNMENT = "KEY_IS_ASSIGNMENT"
    const val CONSULT_BTN_HIDE = "CONSULT_BTN_HIDE"
    const val KEY_SOURCE = "KEY_SOURCE"
    const val KEY_RECOMMEND_KEYWORD = "KEY_RECOMMEND_KEYWORD"
}
