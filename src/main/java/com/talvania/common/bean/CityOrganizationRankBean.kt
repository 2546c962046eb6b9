/*
 * Pairs a project list with a hospital list for one ranking.
 */
package com.talvania.common.bean

data class CityOrganizationRankBean(
    val projects: List<SimpleProjectBean>,
    val hospitals: List<CLHospitalBean>
)
