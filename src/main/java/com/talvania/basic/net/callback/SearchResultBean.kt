/*
 * Pairs the hospital and doctor result pages of one search; either may be null.
 */
package com.talvania.basic.net.callback

data class SearchResultBean(
    val hospital: SearchPageBean<SearchHospitalBean>?,
    val doctor: SearchPageBean<SearchDoctorBean>?
)
