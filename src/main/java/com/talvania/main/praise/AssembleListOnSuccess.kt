package com.talvania.main.praise

import com.talvania.common.bean.ProjectBean

internal class AssembleListOnSuccess(private val closure: PublicPraiseActivityLoadDataClosure) :
    Function1<List<ProjectBean>?, Unit> {
    override fun invoke(data: List<ProjectBean>?) {
        if (!data.isNullOrEmpty()) {
            closure.activity.assembleData(data.toMutableList())
        }
    }
}
