package com.dorvoza.browsesdk.bean

/**
 * h5 支付 失败 弹框
 */
class H5DialogNotifyBean(val type: Int, val params: String, val couponId: String, val askList: List<String>) {

}
