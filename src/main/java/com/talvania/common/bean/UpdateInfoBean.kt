/*
 * Newer-version flag, current version, platform and optional UpdateVersionBean, all defaulted.
 */
package com.talvania.common.bean

class UpdateInfoBean(
    var hasNewerVersion: Boolean = false,
    var currentVersion: String? = null,
    var currentPlatform: String? = null,
    var newestVerson: UpdateVersionBean? = null
)
