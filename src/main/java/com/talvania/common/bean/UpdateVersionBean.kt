/*
 * Plain class, so equality is by reference; holds one version's texts, URL and flags.
 */
package com.talvania.common.bean

class UpdateVersionBean(
    var updateContent: String,
    var downloadUrl: String,
    var externalVersion: String,
    var innerVersion: String,
    var id: String,
    var isMandatoryUpdate: Boolean,
    var isAutoRemind: Boolean,
    var onlineTime: String
)
