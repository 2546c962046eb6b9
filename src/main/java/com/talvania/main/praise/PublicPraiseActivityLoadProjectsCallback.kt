/*
 * Registers an AssembleListOnSuccess handler on a project-list request callback so loaded projects
 * reach this activity; no failure handler is attached here.
 */
package com.talvania.main.praise

import com.talvania.basic.net.callback.RequestCallback
import com.talvania.common.bean.ProjectBean

internal class PublicPraiseActivityLoadProjectsCallback(val activity: PublicPraiseActivity) :
    Function1<RequestCallback<List<ProjectBean>>, Unit> {
    override fun invoke(callback: RequestCallback<List<ProjectBean>>) {
        callback.onSuccess(AssembleListOnSuccess(this))
    }

}
