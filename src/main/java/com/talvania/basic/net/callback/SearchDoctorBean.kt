/*
 * Immutable doctor search entry with its hospital, location and list of expert projects.
 */
package com.talvania.basic.net.callback

data class SearchDoctorBean(
    val city: String,
    val district: String,
    val expertProjects: List<Project>,
    val headImage: String,
    val hospitalName: String,
    val hospitalId:String,
    val id: String,
    val name: String,
    val province: String
)
