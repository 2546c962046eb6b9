/*
 * One page of T items, plus counters that describe the whole paged result.
 */
package com.talvania.common.bean.user

data class PageBean<T>(
    val hasMore: Boolean,
    val limit: Int,
    val page: Int,
    val total: Int,
    val totalPages: Int,
    val items: List<T>
)
