package com.talvania.common.helper

/**
 * 定位经纬度
 */
data class LatLng(val latitude: Double, val longitude: Double)
