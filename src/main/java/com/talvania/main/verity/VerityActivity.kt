/*
 * Collects a three-part form: a city from an area picker, a project from a project picker built
 * out of a flat project list, and one or more labels toggled by checkboxes. The chosen city is
 * held in mCity, the project in projectId and projectName, and the checked labels in factorList.
 * The submit view turns on only once all three are present. The project picker exists only after
 * assembleData has run, so tapping the project field before that does nothing. Submitting, hint
 * styling and handling the loaded projects are passed to helper classes that each receive this
 * activity.
 */
package com.talvania.main.verity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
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
import com.talvania.main.databinding.ActivityVerityFormLayoutBinding
import com.talvania.main.index.vm.OfferViewModel
import com.talvania.main.offer.dialog.ProjectSelectDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.textColor

class VerityActivity : BaseActivity() {
    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mDataBinding is assigned only here, and every other member reads it, so this must run
        // before any of them or the lateinit access throws.
        mDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.activity_verity_form_layout, container, false
        )
        return mDataBinding.root
    }

    internal lateinit var mDataBinding: ActivityVerityFormLayoutBinding
    var mCity: AreaEntity? = null
    internal var projectDialog: ProjectSelectDialog? = null

    /**
     * Built on the first tap of the city field and reused afterwards, so the listener is attached
     * once and each new selection overwrites mCity.
     */
    private val areaSelectDialog: AreaSelectDialog by lazy {
        AreaSelectDialog(mContext, this, this, false)
            .apply {
                setCanceledOnTouchOutside(true)
            }
            .also {
                it.setOnCitySelectedListener(object : AreaSelectDialog.OnCitySelectedListener {
                    override fun onSelected(areaEntity: AreaEntity) {
                        mCity = areaEntity
                        mDataBinding.tvCity.text = mCity?.name
                        mDataBinding.tvCity.textColor = Color.parseColor("#333333")
                        // This only turns submit on: a project must be chosen and at least one
                        // label checked, the same rule as checkCommitButtonEnable.
                        if (projectId != ""&&factorList.isNotEmpty()) mDataBinding.tvSubmit.isEnabled = true
                    }
                })
            }
    }

    override fun init(savedInstanceState: Bundle?) {
        mDataBinding.tvCity.throttleClicks {
            areaSelectDialog.show()
        }
        mDataBinding.tvProject.throttleClicks {
            projectDialog?.show()
        }
        // One handler instance is created here and reused for every submit tap.
        val submitClick = VerityActivitySubmitClick(this)
        mDataBinding.tvSubmit.throttleClicks { submitClick(it) }
        // Each checkbox adds its label when checked and removes one copy when unchecked, then
        // rechecks submit. For example, checking two boxes and unchecking one leaves one label, so
        // submit stays on if a city and project are set.
        mDataBinding.cbPrice.setOnCheckedChangeListener { it, isChecked ->
            if (isChecked) factorList.add("水光针")
            else factorList.remove("水光针")
            checkCommitButtonEnable()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mDataBinding.cbExample.setOnCheckedChangeListener { it, isChecked ->
            if (isChecked) factorList.add("瘦脸针")
            else factorList.remove("瘦脸针")
            checkCommitButtonEnable()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mDataBinding.cbDiscount.setOnCheckedChangeListener { it, isChecked ->
            if (isChecked) factorList.add("热玛吉")
            else factorList.remove("热玛吉")
            checkCommitButtonEnable()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mDataBinding.cbPopularity.setOnCheckedChangeListener { it, isChecked ->
            if (isChecked) factorList.add("欧洲之星")
            else factorList.remove("欧洲之星")
            checkCommitButtonEnable()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        mDataBinding.cbEnvironment.setOnCheckedChangeListener { it, isChecked ->
            if (isChecked)
                factorList.add("射频")
            else factorList.remove("射频")
            checkCommitButtonEnable()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        mDataBinding.cbAttitude.setOnCheckedChangeListener { it, isChecked ->
            if (isChecked) factorList.add("皮秒")
            else factorList.remove("皮秒")
            checkCommitButtonEnable()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mDataBinding.cbResources.setOnCheckedChangeListener { it, isChecked ->
            if (isChecked) factorList.add("光子嫩肤")
            else factorList.remove("光子嫩肤")
            checkCommitButtonEnable()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mDataBinding.cbOther.setOnCheckedChangeListener { it, isChecked ->
            if (isChecked) factorList.add("其他")
            else factorList.remove("其他")
            checkCommitButtonEnable()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Only the prefix gets VerityActivityHintSpan, from 0 to the prefix length, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto the sentence appended after
        // it.
        mDataBinding.tvHint.text = SpannableStringBuilder()
            .append(SpannableString.valueOf("温馨提示：").apply {
                setSpan(VerityActivityHintSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            .append("稍后将有专业咨询师来电为您提供当地有正品仪器的机构名单")


    }

    override fun loadData() {
        // Records the screen view, then observes the project request with this activity as owner.
        MebSensorsDataHelper.app_view_screen("材料仪器真伪鉴别页")
        mViewModel.getProject().observe(
            this,
            RequestCallbackWrapper(listener = VerityActivityLoadProjectsCallback(this))
        )
    }

    val mViewModel: OfferViewModel by viewModels()
    /**
     * The labels currently checked, in the order they were checked. Submit needs it to be
     * non-empty.
     */
    val factorList = arrayListOf<String>()
    var projectName = ""
    /**
     * An empty string means no project has been picked yet, and the enable checks compare against
     * it.
     */
    var projectId = ""


    /**
     * 根据三个去参数判断是否要提交
     */
    private fun checkCommitButtonEnable() {
        // Requires all three conditions. Unlike the picker listeners, this can also turn submit
        // off, for example when the last checkbox is unchecked.
        mDataBinding.tvSubmit.isEnabled=mCity!=null&&projectId!=""&&factorList.isNotEmpty()
    }

    /**
     * 组装数据
     */
    private val projectList = mutableListOf<ProjectBean>()
    /**
     * Turns a flat list into parents with children, and changes dataList in place by removing its
     * level-0 and level-2 items.
     */
    fun assembleData(dataList: MutableList<ProjectBean>) {
        val childMap = mutableMapOf<String, MutableList<ProjectBean>>()
        val listIterator = dataList.listIterator()
        while (listIterator.hasNext()) {
            val item = listIterator.next()
            // Level-0 items are dropped. They also fail the level-2 test below, so no item is
            // removed twice.
            if (item.level == 0) listIterator.remove()
            // Level-2 items are grouped by parentId and removed. A level-2 item with a null
            // parentId makes the !! throw when it would start a new group.
            if (item.level == 2) {
                if (childMap.containsKey(item.parentId)) childMap[item.parentId]?.add(item) else {
                    val child = mutableListOf<ProjectBean>()
                    child.add(item)
                    childMap[item.parentId!!] = child
                }
                listIterator.remove()
            }
        }

        // The iterator is now at the end, so walking backwards visits the remaining items in
        // reverse. projectList therefore gets level-1 items last to first: input A, B yields B, A.
        // Items at other levels are skipped.
        listIterator.apply {
            while (hasPrevious()) {
                val item = listIterator.previous()
                if (item.level == 1) {
                    projectList.add(item)
                }
            }
        }

        // Gives each parent a fresh copy of its group. Parents with no group keep their existing
        // childProject, and groups whose parentId matches no level-1 id are left unused.
        projectList.forEach {
            if (childMap.containsKey(it.id)) {
                L.logd("getProject containsKey==" + it.id + "    child projectSize= " + (childMap[it.id]!!).size)
                it.childProject = mutableListOf<ProjectBean>()
                it.childProject?.addAll((childMap[it.id]!!).toList())
            }
        }

        // Replaces any earlier dialog, so the project field always opens the picker built from the
        // latest call.
        projectDialog = ProjectSelectDialog(mContext, projectList).apply {
            setCanceledOnTouchOutside(true)
        }.also {
            it.setOnProjectSelectedListener(object : ProjectSelectDialog.OnProjectSelectedListener {
                override fun onSelected(project: ProjectBean) {
                    projectName = project.name ?: ""
                    projectId = project.id
                    mDataBinding.tvProject.text = project.name ?: ""
                    mDataBinding.tvProject.textColor = Color.parseColor("#333333")
                    // This enables submit in one direction only, like the city listener: it needs
                    // a city and at least one checked label.
                    if (mCity!=null&&factorList.isNotEmpty()) mDataBinding.tvSubmit.isEnabled = true
                }
            })
        }

    }

}
