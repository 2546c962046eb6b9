/*
 * Mutable holder of five nullable string fields, each null until a caller assigns it.
 */
package com.dorvoza.browsesdk.bean

class H5TDBean {

    /**活动类型*/
    var page_type: String? = null

    /**页面来源*/
    var entry_type: String? = null

    /**页面来源id*/
    var entry_id: String? = null

    /**页面来源名称*/
    var entry_name: String? = null

    var commodity_model: String? = null
}
