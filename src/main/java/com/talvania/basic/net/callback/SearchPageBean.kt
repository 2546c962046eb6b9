/*
 * Holds one page of search results of type T, with paging counters and offsets.
 */
package com.talvania.basic.net.callback

data class SearchPageBean<T>(
    val hasMore: Boolean,
    val items: List<T>,
    val limit: Int,
    val mebOffset: Int,
    val page: Int,
    val total: Int,
    val totalPages: Int,
    val xyOffset: Int
)
