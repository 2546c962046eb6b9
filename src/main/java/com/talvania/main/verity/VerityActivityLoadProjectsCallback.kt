/*
 * On a successful project-list request, copies a non-empty list into a mutable list for the
 * activity's assembleData; a null or empty result leaves the activity unchanged.
 */
package com.talvania.main.verity

import com.talvania.basic.net.callback.RequestCallback
import com.talvania.common.bean.ProjectBean

internal class VerityActivityLoadProjectsCallback(val activity: VerityActivity) :
    Function1<RequestCallback<List<ProjectBean>>, Unit> {
    override fun invoke(callback: RequestCallback<List<ProjectBean>>) {
        callback.onSuccess { if (!it.isNullOrEmpty()) activity.assembleData(it.toMutableList()) }
    }
}
