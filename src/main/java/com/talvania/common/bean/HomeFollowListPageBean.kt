/*
 * Page with refresh and has-followed flags, both false until set.
 */
package com.talvania.common.bean

class HomeFollowListPageBean<T> : PageBean<T>() {
    var isRefresh = false
    var hasFollowedAnyone = false
}
