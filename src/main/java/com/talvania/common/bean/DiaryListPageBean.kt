/*
 * Nearby-aware page that also carries a project diary count, default zero.
 */
package com.talvania.common.bean

class DiaryListPageBean<T>: NearbyListPageBean<T>() {
    var projectDiaryNum = 0
}
