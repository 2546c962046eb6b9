/*
 * Handles the project list request: on success a non-empty list is copied into a mutable list for
 * assembleData, and a null or empty list is ignored.
 */
package com.talvania.main.index.ui

import com.talvania.basic.net.callback.RequestCallback
import com.talvania.common.bean.ProjectBean

internal class OfferFragmentLoadProjectsCallback(
    private val fragment: OfferFragment
) : (RequestCallback<List<ProjectBean>?>) -> Unit {
    override fun invoke(callback: RequestCallback<List<ProjectBean>?>) {
        callback.onSuccess { list ->
            if (!list.isNullOrEmpty())
                fragment.assembleData(list.toMutableList())
        }
    }
}
