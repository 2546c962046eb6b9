/*
 * Builds H5 page URLs by appending paths and query strings to the h5_base_url string resource,
 * which is read again on every call.
 */
package com.talvania.common.contans

import android.net.Uri
import com.talvania.basic.LibApplication
import com.talvania.common.R

/**
 * H5 页面地址，根地址来自应用设置 h5_base_url
 */
object H5UrlManager {

    /**
     * Paths are appended with no separator, so the resource must end in /; getStatement() then
     * gives the base followed by statement?type=0.
     */
    private val h5Base: String
        get() = LibApplication.context.getString(R.string.h5_base_url)

    /** 用户服务协议 */
    fun getStatement(type: String = "0"): String = "${h5Base}statement?type=$type"

    /** 隐私保护政策 */
    fun getPrivacy(type: String = "0"): String = "${h5Base}privacy?type=$type"

    /** 注销声明 */
    val logOffStatement: String
        get() = "${h5Base}logoff/statement"

    /** 机构详情，不带 id 时为详情页前缀 */
    fun getSearchDetail(): String = "${h5Base}search/detail"

    /**
     * The id is appended verbatim after ?id=.
     */
    fun getSearchDetail(id: String): String = "${getSearchDetail()}?id=$id"

    fun getDoctorDetail(id: String): String = "${h5Base}doctor/detail?id=$id"

    fun getContentHospitalDetail(id: String): String = "${h5Base}content/hospital/detail?id=$id"

    fun getAdvertisementDetail(id: String): String = "${h5Base}advertisement/detail?id=$id"

    fun getAdvertisementDetail(params: Map<String, String?>): String =
        Uri.parse("${h5Base}advertisement/detail").buildUpon().apply {
            // appendQueryParameter encodes each key and value, and a null value becomes an empty
            // parameter.
            params.forEach { (k, v) -> appendQueryParameter(k, v ?: "") }
        }.build().toString()

    /** 在线咨询 */
    fun getConsultH5Url(scode: String): String = "${h5Base}consult?scode=${Uri.encode(scode)}"
}
