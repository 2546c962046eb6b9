/*
 * Immutable hospital record with location, rating and ranking fields, used as list items elsewhere
 * in this package.
 */
package com.talvania.common.bean

/**
 * Only constructor fields feed generated equals, hashCode, copy and toString; requestId, declared
 * in the body, is left out and starts empty.
 */
data class CLHospitalBean(
    val address: String,
    val cooperated: Boolean,
    val distance: Double,
    val hospitalLevel: Int,
    val hospitalLevelStr: String,
    val id: String,
    val isBeautifulDiamond: Boolean,
    val isChain: Boolean,
    val logo: String,
    val name: String,
    val projects: String,
    val registerYear: Int,
    val type: Int,
    val typeStr: String,
    val areaName: String,
    val areaId: String,
    val isCurrentCity: Boolean,
    /** 保证金 * */
    val bondMoneyGrade: Int,
    /** 人气指数 * */
    val popularityIndex: Float,
    /** 搜索热度 * */
    val searchHeat: Float,
    /** 好评率 * */
    val favorableRate: Float,
    /** 客单交易价 * */
    val perCapitaTransactionPrice: Int,
    val tags: String,
) {
    /**搜索结果的标记*/
    var requestId: String = ""
}
