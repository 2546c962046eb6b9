/*
 * Holds one hospital search hit: its location fields, id, name, optional logo and projects.
 */
package com.talvania.basic.net.callback

data class SearchHospitalBean(
    val address: String,
    val city: String,
    val district: String,
    val id: String,
    val name: String,
    val province: String,
    val logo: String?,
    val setupProjects: List<Project>
)
