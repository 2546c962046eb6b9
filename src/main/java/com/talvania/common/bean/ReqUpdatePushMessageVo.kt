/*
 * Bundles intention project and municipal name with one nested RemarkDto.
 */
package com.talvania.common.bean

data class ReqUpdatePushMessageVo(
    val intentionProject: String,
    val municipalName: String,
    val remarkDto: RemarkDto
)
