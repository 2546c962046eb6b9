/*
 * Serializable base for paged lists: pages start at 1, hasMore is reported through isMorePage, and
 * string-keyed tags are stored on demand.
 */
package com.talvania.common.bean

import com.talvania.basic.net.callback.IPageBean
import java.io.Serializable

/**
 * 列表
 */
open class PageBean<T> : Serializable, IPageBean {
    var hasMore = true
    var page = 1
    var total = 0
    var items: List<T> = arrayListOf()
    var localObj:Any? = null
    var isNear: Boolean? = null
    /** 是否推荐**/
    var isRecommend: Boolean = false
    var commentTotal = 0

    /**
     * Created on the first putTag, so getTag returns null until a tag exists.
     */
    private var localTags: MutableMap<String, Any>? = null

    /**
     * True for page 1 and also for 0 or negative pages.
     */
    val isFirstPage: Boolean
        get() = page <= 1

    val nextPage: Int
        get() = page + 1

    fun putTag(key: String, value: Any) {
        if (localTags == null) {
            localTags = LinkedHashMap()
        }
        localTags?.put(key, value)
    }

    fun getTag(key: String): Any? {
        return if (localTags == null) null else localTags!![key]
    }

    override fun isMorePage(): Boolean {
        return hasMore
    }
}
