/*
 * Runs a form for requesting a custom beauty scheme: the user picks a style from a wheel picker, a
 * city from an area dialog and a project from a dialog built from server data, ticks any of seven
 * factor checkboxes and types a note. Selection listeners fill shared fields (mCity, projectId,
 * projectName, factorList), and the submit handler reads them. loadData must succeed before the
 * project dialog exists, because assembleData is what creates it. Whichever of the city or project
 * listeners fires second enables submit, which posts one comma-joined string through
 * OfferViewModel and opens the result page on success.
 */
package com.talvania.main.beauty

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.L
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.bean.ProjectBean
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
import com.talvania.main.R
import com.talvania.main.databinding.ActivityBeautySchemeFormLayoutBinding
import com.talvania.main.form.FormResultActivity
import com.talvania.main.index.vm.OfferViewModel
import com.talvania.main.offer.dialog.ProjectSelectDialog
import org.jetbrains.anko.textColor

class BeautySchemeActivity : BaseActivity() {
    private lateinit var mDataBinding: ActivityBeautySchemeFormLayoutBinding
    private val mViewModel: OfferViewModel by viewModels<OfferViewModel>()
    /**
     * Set only by the area dialog listener; its being non-null is one of the two conditions the
     * listeners check before enabling submit.
     */
    private var mCity: AreaEntity? = null
    /**
     * Holds checked factor labels in the order they were ticked; unticking removes the matching
     * label, so ticking 知名度 then 价格 submits "知名度;价格".
     */
    private val factorList = arrayListOf<String>()
    private var projectName = ""
    /**
     * Stays empty until a project is picked; the city listener compares it with the empty string
     * to tell whether a project was chosen.
     */
    private var projectId = ""
    /**
     * Picker indices map straight into this list in the select callback.
     */
    private val styleList = arrayListOf("自然风", "网红风", "欧美风", "日韩风")

    /**
     * Built in init; the tvStyle click handler relies on init having run first.
     */
    private lateinit var stylePicker: OptionsPickerView<String>

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.activity_beauty_scheme_form_layout, container, false)
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        // options1 is the index chosen in the single picker column; options2 and options3 are
        // ignored because only one list is set.
        stylePicker = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, options2, options3, v ->
            mDataBinding.tvStyle.text = styleList[options1]
            mDataBinding.tvStyle.textColor = Color.parseColor("#333333")
        }).setBgColor(Color.parseColor("#FFFFFF")).setTitleBgColor(Color.parseColor("#FFFFFF")).build()
        stylePicker.setPicker(styleList)

        mDataBinding.tvStyle.throttleClicks { stylePicker.show() }

        // The first click triggers the lazy construction of the area dialog.
        mDataBinding.tvCity.throttleClicks {  areaSelectDialog.show() }

        // The safe call is needed because projectDialog stays null until loadData's project
        // request succeeds, so clicks before that do nothing.
        mDataBinding.tvProject.throttleClicks { projectDialog?.show() }

        mDataBinding.tvSubmit.throttleClicks {
            L.logd("品类: $projectName\n影响因素: $factorList")
            L.logd("风格: ${mDataBinding.tvStyle.text}, 城市: ${mCity!!.name}, " +
                    "品类: $projectName\n影响因素: ${factorList.joinToString(";")}, 备注信息: ${mDataBinding.editDesc.text.toString().trim()}")
            // Fields are joined with commas in the order style, city, project, factors
            // (semicolon-separated), trimmed note; style 自然风, factors 价格 and 知名度 and an empty note
            // give "自然风,<city>,<project>,价格;知名度,".
            mViewModel.submitBeautySchemeForm("${mDataBinding.tvStyle.text},${mCity!!.name}," +
                    "$projectName,${factorList.joinToString(";")},${mDataBinding.editDesc.text.toString().trim()}")
                .observe(this, RequestCallbackWrapper {
                    onSuccess {
                        L.logd("beautyScheme form submitted")
                        // Opens the form result screen by route and passes TYPE_BEAUTY_SCHEME
                        // under EXTRA_ACTION so that screen knows which form was sent.
                        ARouter.getInstance().build("/mainapp_offer/_cpt_main_app_activity_form_result_path")
                            .withInt("EXTRA_ACTION", FormResultActivity.TYPE_BEAUTY_SCHEME).navigation(mContext, CustomNavigateCallback())
                    }
                })
        }

        // Every factor checkbox follows this pattern: its label is added on check and removed on
        // uncheck, and buttonView is unused.
        mDataBinding.cbPrice.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                factorList.add("价格")
            } else {
                factorList.remove("价格")
            }
        }
        mDataBinding.cbExample.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                factorList.add("真人案例")
            } else {
                factorList.remove("真人案例")
            }
        }
        mDataBinding.cbDiscount.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                factorList.add("优惠活动")
            } else {
                factorList.remove("优惠活动")
            }
        }
        mDataBinding.cbPopularity.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                factorList.add("知名度")
            } else {
                factorList.remove("知名度")
            }
        }
        mDataBinding.cbEnvironment.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                factorList.add("院内环境")
            } else {
                factorList.remove("院内环境")
            }
        }
        mDataBinding.cbAttitude.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                factorList.add("服务态度")
            } else {
                factorList.remove("服务态度")
            }
        }
        mDataBinding.cbResources.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                factorList.add("医院医生资质")
            } else {
                factorList.remove("医院医生资质")
            }
        }

        mDataBinding. tvHint.text = SpannableStringBuilder().apply {
            append(SpannableString.valueOf("温馨提示："))
            // Highlights only the "温馨提示：" prefix
            setSpan(object : CharacterStyle() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.isFakeBoldText = true
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Appended after setSpan, so the span's end stays at the prefix length; the
            // exclusive-exclusive flag keeps the bold span from growing over this text.
            append("稍后将有美学设计师来电为您了解更多信息以便于为您一对一定制整形方案")
        }
    }

    override fun loadData() {
        MebSensorsDataHelper.app_view_screen("私人专属整形方案定制页")
        // Only a non-null success payload is assembled; it is copied to a mutable list because
        // assembleData removes entries while iterating.
        mViewModel.getProject().observe(this, RequestCallbackWrapper<List<ProjectBean>> {
            onSuccess { it?.let { assembleData(it.toMutableList()) } }
        })
    }

    private val projectList: MutableList<ProjectBean> = ArrayList()

    // Drops level-0 entries, groups level-2 entries by parent id and attaches them to the level-1 projects
    private fun assembleData(dataList: MutableList<ProjectBean>) {
        val map: MutableMap<String, MutableList<ProjectBean>> = LinkedHashMap()
        // A list iterator lets the same cursor remove entries on the forward pass and then walk
        // back from the end over what remains.
        val iterator = dataList.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.level == 0) {
                iterator.remove()
            }
            // A level-0 item removed just above cannot match this branch, so each item is removed
            // at most once; the LinkedHashMap keeps each parent's children in input order.
            if (item.level == 2) {
                if (map.containsKey(item.parentId)) {
                    map[item.parentId]?.add(item)
                } else {
                    val childList = ArrayList<ProjectBean>()
                    childList.add(item)
                    // parentId is asserted non-null when the first child of a parent is seen.
                    map[item.parentId!!] = childList
                }
                iterator.remove()
            }
        }
        // The forward pass leaves the cursor at the end, so this walks the surviving entries in
        // reverse; level-1 input A, B yields projectList [B, A].
        while (iterator.hasPrevious()) {
            val previous = iterator.previous()
            if (previous.level == 1) {
                projectList.add(previous)
            }
        }
        // Level-2 groups whose parent id matches no level-1 project are never attached to
        // anything.
        for (parentProject in projectList) {
            if (map.containsKey(parentProject.id)) {
                L.logd("getProject containsKey==" + parentProject.id + "    child projectSize= " + map[parentProject.id]!!.size)
                // Replaces any existing childProject with a fresh list copied from the group.
                parentProject.childProject = ArrayList()
                parentProject.childProject?.addAll(map[parentProject.id]!!.toList())
            }
        }
        // The dialog is created only here, once data has arrived, and receives projectList
        // directly.
        projectDialog = ProjectSelectDialog(mContext, projectList)
        projectDialog!!.setCanceledOnTouchOutside(true)
        projectDialog!!.setOnProjectSelectedListener(object : ProjectSelectDialog.OnProjectSelectedListener {
            override fun onSelected(project: ProjectBean) {
                // A null name becomes empty text in both projectName and the label, while
                // projectId takes the id as it is.
                projectName = project.name ?: ""
                projectId = project.id
                mDataBinding.tvProject.text = project.name?:""
                mDataBinding.tvProject.textColor = Color.parseColor("#333333")
                // Submit is enabled here only if a city was already chosen; otherwise the city
                // listener enables it once a city is picked.
                if (mCity != null) {
                    mDataBinding.tvSubmit.isEnabled = true
                }
            }
        })
    }

    /**
     * Built on first access, which is the first tvCity click; the same instance and listener are
     * reused on later clicks.
     */
    private val areaSelectDialog: AreaSelectDialog by lazy {
        val mAreaSelectDialog = AreaSelectDialog(mContext, this, this, false)
        mAreaSelectDialog.setCanceledOnTouchOutside(true)
        mAreaSelectDialog.setOnCitySelectedListener(object : AreaSelectDialog.OnCitySelectedListener {
            override fun onSelected(areaEntity: AreaEntity) {
                mCity = areaEntity
                mDataBinding.tvCity.text = mCity?.name
                mDataBinding.tvCity.textColor = Color.parseColor("#333333")
                if (projectId != "") {
                    mDataBinding.tvSubmit.isEnabled = true
                }
            }
        })
        mAreaSelectDialog
    }

    /**
     * Null until assembleData runs after a successful project request.
     */
    private var projectDialog: ProjectSelectDialog? = null
}
