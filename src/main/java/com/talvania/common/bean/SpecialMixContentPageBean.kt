/*
 * Adds mutable title, tag, picture, project-ID string and refresh flag to PageBean.
 */
package com.talvania.common.bean

class SpecialMixContentPageBean<T> : PageBean<T>() {
    var projectIds: String = ""
    var title: String = ""
    var tagContent: String = ""
    var picture: String = ""

    var isRefresh = false
}
