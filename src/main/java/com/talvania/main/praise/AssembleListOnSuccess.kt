/*
 * Hands a successful project load to the activity's assembleData as a mutable list, and drops null
 * or empty results without any call.
 */
package com.talvania.main.praise

import com.talvania.common.bean.ProjectBean

internal class AssembleListOnSuccess(private val callback: PublicPraiseActivityLoadProjectsCallback) :
    Function1<List<ProjectBean>?, Unit> {
    override fun invoke(data: List<ProjectBean>?) {
        if (!data.isNullOrEmpty()) {
            callback.activity.assembleData(data.toMutableList())
        }
    }
}
