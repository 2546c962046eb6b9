/*
 * Page with follow state plus separate journal and post offsets, starting zero.
 */
package com.talvania.common.bean

class HomeFollowRecommendContentPageBean<T> : PageBean<T>() {
    var hasFollowedAnyone = false
    var journalOffset = 0
    var postOffset = 0
}
