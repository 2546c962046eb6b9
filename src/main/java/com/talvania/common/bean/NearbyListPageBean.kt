/*
 * Open page base adding an isNearby flag, which DiaryListPageBean inherits.
 */
package com.talvania.common.bean

open class NearbyListPageBean<T> : PageBean<T>() {
    var isNearby = false
}
