package com.dorvoza.browsesdk.bean

/**
 * Both fields have private setters, so outside code can read them but not assign them, and they
 * start as null.
 */
class H5LoginParamBean {
    /**
     * 1 快速回绑  2 后台自动回绑(app特有)  3  密码一致性回绑(app特有)  4收藏夹回绑  5拼团回绑
     */
    var type: Int? = null
        private set

    /**
     * 1快速回绑 2app后台回绑 3密码一致性回绑 4收藏夹分享回绑 5拼团分享回绑
     */
    var source: Int? = null
        private set
}
