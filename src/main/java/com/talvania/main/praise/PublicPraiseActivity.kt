/*
 * Runs a query form where the user picks a city and a project and ticks at least one factor before
 * submitting. The city and project come from two dialogs whose listeners store the choice in
 * fields, recolor the label and call setButtonStatus to recompute whether submit is enabled.
 * loadData requests the project list. assembleData reshapes that list into a two-level tree and
 * creates the project dialog, which stays null until then.
 */
package com.talvania.main.praise

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.L
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.bean.ProjectBean
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
import com.talvania.main.R
import com.talvania.main.databinding.ActivityPublicPraiseFormLayoutBinding
import com.talvania.main.index.vm.OfferViewModel
import com.talvania.main.offer.dialog.ProjectSelectDialog
import org.jetbrains.anko.textColor

class PublicPraiseActivity : BaseActivity() {

    /**
     * Assigned in getLayoutView and read everywhere else, so any access before that inflation
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var mDataBinding: ActivityPublicPraiseFormLayoutBinding

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_public_praise_form_layout,
            container,
            false
        )
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        // The city dialog is only created, lazily, on the first tap.
        mDataBinding.tvCity.throttleClicks { areaSelectDialog.show() }
        // Until assembleData has built projectDialog, the null check makes this tap do nothing.
        mDataBinding.tvProject.throttleClicks { projectDialog?.show() }
        // One submit handler is built here with a reference to this activity, and every throttled
        // tap reuses it.
        val submitClick = PublicPraiseActivitySubmitClick(this)
        mDataBinding.tvSubmit.throttleClicks { submitClick(it) }
        // Both checkbox listeners get the binding and the activity, so they can reach factorList
        // and setButtonStatus.
        mDataBinding.cbPrice.setOnCheckedChangeListener(PublicPraiseActivityHospitalCheckListener(mDataBinding, this))
        mDataBinding.cbExample.setOnCheckedChangeListener(PublicPraiseActivityDoctorCheckListener(mDataBinding, this))

        // Only the leading label gets the span from PublicPraiseActivityHintSpan; the rest of the
        // hint is plain text.
        mDataBinding.tvHint.text = SpannableStringBuilder().apply {
            append(SpannableString.valueOf("温馨提示：").apply {
                setSpan(PublicPraiseActivityHintSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            append("稍后将有专业咨询师来电为您解读全国口碑医院医生名单，您还可以向咨询师了解更多医美信息")
        }
    }

    override fun loadData() {
        // 先采集神策埋点
        MebSensorsDataHelper.app_view_screen("全国口碑医院医生查询页")
        // The reply is observed against this activity's lifecycle.
        mViewModel.getProject().observe(
            this,
            RequestCallbackWrapper(null, null, PublicPraiseActivityLoadProjectsCallback(this))
        )
    }

    internal var projectDialog: ProjectSelectDialog? = null

    private val areaSelectDialog: AreaSelectDialog by lazy {
        // Dismissing by a touch outside leaves mCity as it was.
        AreaSelectDialog(mContext,this,this,false).apply {
            setCanceledOnTouchOutside(true)
            setOnCitySelectedListener(object : AreaSelectDialog.OnCitySelectedListener {
                override fun onSelected(areaEntity: AreaEntity) {
                    mCity = areaEntity
                    mDataBinding.apply {
                        tvCity.text = mCity?.name
                        tvCity.textColor = Color.parseColor("#333333")
                        setButtonStatus()
                    }
                }
            })
        }
    }

    /**
     * Submit is enabled only when a project id is set, a city is chosen and at least one factor is
     * listed. For example, with a city and a project picked but factorList empty, it stays
     * disabled. The submit action relies on this check before it dereferences mCity.
     */
    internal fun setButtonStatus() {
        mDataBinding.tvSubmit.isEnabled =
            projectId != "" && mCity != null && factorList.isNotEmpty()
    }

    internal val mViewModel: OfferViewModel by viewModels()
    /**
     * Selected factors, read by setButtonStatus and sent with the request.
     */
    internal val factorList = ArrayList<String>()
    internal var mCity: AreaEntity? = null
    internal var projectName = ""
    internal var projectId = ""

    /**
     * Holds the level-1 projects that assembleData collects and hands to the project dialog.
     */
    private val projectList: MutableList<ProjectBean> = ArrayList()

    /**
     * Edits dataList in place, leaving only entries that are neither level 0 nor level 2.
     */
    internal fun assembleData(dataList: MutableList<ProjectBean>) {
        val childProjectMap = LinkedHashMap<String, MutableList<ProjectBean>>()
        val iterator: MutableListIterator<ProjectBean> = dataList.listIterator()
        while (iterator.hasNext()){
            val projectBean = iterator.next()
            // Level-0 entries are dropped. They then fail the level-2 check below, so remove is
            // never called twice for one element.
            if (projectBean.level == 0) {
                iterator.remove()
            }
            // Level-2 entries are grouped under their parentId in arrival order and then removed.
            // A null parentId that is not yet in the map makes the !! throw.
            if (projectBean.level == 2) {
                if (childProjectMap.containsKey(projectBean.parentId)) {
                    childProjectMap[projectBean.parentId]?.add(projectBean)
                } else {
                    childProjectMap[projectBean.parentId!!] = arrayListOf(projectBean)
                }
                iterator.remove()
            }
        }
        // The forward loop leaves the iterator at the end, so this loop walks back and adds
        // level-1 entries in reverse order. For example, [A level 0, B level 1, C level 2 with
        // parent B, D level 1] gives the map {B:[C]} and projectList [D, B].
        while (iterator.hasPrevious()) {
            val projectBean = iterator.previous()
            if (projectBean.level == 1) {
                projectList.add(projectBean)
            }
        }

        // 遍历所有的项目分类，查找二级分类有子类的项目，设置到childProject中用于显示
        for (item in projectList) {
            if (childProjectMap.containsKey(item.id)) {
                L.logd("getProject containsKey==${item.id}    child projectSize= ${childProjectMap[item.id]!!.size}")
                // Each parent gets its own new list, copied from the grouped children.
                item.childProject = ArrayList<ProjectBean>()
                item.childProject?.addAll(childProjectMap[item.id]!!.toList())
            }
        }

        // Replaces any earlier dialog. Its listener stores the name, empty when null, and the id,
        // then rechecks the submit button.
        projectDialog = ProjectSelectDialog(mContext, projectList).apply {
            setCanceledOnTouchOutside(true)
            setOnProjectSelectedListener(object : ProjectSelectDialog.OnProjectSelectedListener {
                override fun onSelected(project: ProjectBean) {
                    projectName = project.name ?: ""
                    projectId = project.id
                    mDataBinding.apply {
                        tvProject.text = project.name ?: ""
                        tvProject.textColor = Color.parseColor("#333333")
                        setButtonStatus()
                    }
                }
            })
        }
    }
}
