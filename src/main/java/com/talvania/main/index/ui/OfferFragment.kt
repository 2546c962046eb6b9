/*
 * Runs a quote request form where the user picks a city, a style, a project and any number of
 * deciding factors, and submit clicks go to OfferFragmentSubmitClick along with the binding and
 * this fragment. init fills in the city from the stored user profile, builds the style picker and
 * wires every click and checkbox handler. loadData asks the shared view model for projects, and
 * assembleData turns a flat project list into level-1 projects with level-2 children and builds
 * the project dialog from them. mDataBinding is set in getLayoutView and must exist before init
 * runs, because every later handler writes to it.
 */
package com.talvania.main.index.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.L
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.bean.ProjectBean
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.helper.UserInfoHelper
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
import com.talvania.main.R
import com.talvania.main.databinding.MainFragmentOfferBinding
import com.talvania.main.index.vm.OfferViewModel
import com.talvania.main.offer.dialog.ProjectSelectDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.textColor

class OfferFragment : BaseFragment() {

    internal lateinit var mDataBinding : MainFragmentOfferBinding
    /**
     * Scoped to the host activity, so the same OfferViewModel instance is shared with any other
     * fragment of that activity.
     */
    val mViewModel: OfferViewModel by activityViewModels()

    internal lateinit var stylePicker: OptionsPickerView<String>
    /**
     * Holds the label of each checked factor box in the order they were checked; adding on check
     * and removing on uncheck keeps one entry per checked box.
     */
    val factorList = ArrayList<String>()
    /**
     * Stays null until assembleData runs, so project clicks before then do nothing.
     */
    internal var projectDialog: ProjectSelectDialog? = null

    /**
     * Set only by the project dialog's selection callback, and empty until a project is chosen.
     */
    var projectName : String = ""
    var projectId : String = ""
    val styleList = arrayListOf("自然风","网红风","欧美风","日韩风")

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.main_fragment_offer,
            container,
            false
        )
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        MebSensorsDataHelper.app_view_screen("报价器页")
        // The city is filled in only when the profile has a non-empty municipal name; otherwise
        // mCity stays null and choosing a project alone does not enable submit.
        UserInfoHelper.getUserInfo()?.apply {
            if (municipalName != "") {
                mCity = AreaEntity(municipalId, municipalName)
                mDataBinding.tvCity.text = municipalName
                mDataBinding.tvCity.textColor = Color.parseColor("#333333")
            }
        }
        // The picker's listener gets the binding and this fragment so it can write the chosen
        // style back; the picker must be built before the style click below can fire.
        stylePicker = OptionsPickerBuilder(mContext,OfferFragmentStyleSelectListener(mDataBinding,this))
        .setBgColor(Color.parseColor("#FFFFFF"))
        .setTitleBgColor(Color.parseColor("#FFFFFF")).build()
        stylePicker.setPicker(styleList)
        mDataBinding.tvStyle.throttleClicks {
            stylePicker.show()
        }
        mDataBinding.tvCity.throttleClicks {
            areaSelectDialog.show()
        }
        mDataBinding.tvProject.throttleClicks {
            projectDialog?.show()
        }
        mDataBinding.tvSubmit.throttleClicks(onNext = OfferFragmentSubmitClick(mDataBinding,this))

        // Each checkbox mirrors its label into factorList and reports the toggle to the analytics
        // SDK as a click.
        mDataBinding.cbPrice.setOnCheckedChangeListener { button, isCheck ->
            if (isCheck) {
                factorList.add("价格")
            } else
                factorList.remove("价格")
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
        mDataBinding.cbExample.setOnCheckedChangeListener { button, isCheck ->
            if (isCheck) {
                factorList.add("真人案例")
            } else
                factorList.remove("真人案例")
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
        mDataBinding.cbDiscount.setOnCheckedChangeListener { button, isCheck ->
            if (isCheck) {
                factorList.add("优惠活动")
            } else
                factorList.remove("优惠活动")
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
        mDataBinding.cbPopularity.setOnCheckedChangeListener { button, isCheck ->
            if (isCheck) {
                factorList.add("知名度")
            } else
                factorList.remove("知名度")
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
        mDataBinding.cbEnvironment.setOnCheckedChangeListener { button, isCheck ->
            if (isCheck) {
                factorList.add("院内环境")
            } else
                factorList.remove("院内环境")
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
        mDataBinding.cbAttitude.setOnCheckedChangeListener { button, isCheck ->
            if (isCheck) {
                factorList.add("服务态度")
            } else
                factorList.remove("服务态度")
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
        mDataBinding.cbResources.setOnCheckedChangeListener { button, isCheck ->
            if (isCheck) {
                factorList.add("医院医生资质")
            } else
                factorList.remove("医院医生资质")
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }

        // The span covers only the prefix's own range, so the sentence after it keeps the default
        // styling.
        mDataBinding.tvHint.text = SpannableStringBuilder().apply {
            append(SpannableString.valueOf("温馨提示：").apply {
                setSpan(OfferFragmentHintSpan(),0,length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            append("稍后将有专业咨询师来电为您解读报价\n您还可以向医美咨询师了解更多医美信息")
        }
    }

    override fun loadData() {
        // The observer is tied to this fragment's lifecycle; only the third RequestCallbackWrapper
        // argument is supplied, with this fragment, and the other two are null.
        mViewModel.getProject().observe(this,
            RequestCallbackWrapper(
                null, null, OfferFragmentLoadProjectsCallback(this)
            )
        )
    }

    /**
     * A project choice enables submit only while this is non-null.
     */
    var mCity : AreaEntity? = null
    private val projectList = ArrayList<ProjectBean>()

    /**
     * Mutates dataList: the forward pass drops level-0 items and moves level-2 items into the map,
     * then the backward pass collects level-1 items in reverse order. Example: [A(1), B(2, parent
     * A), C(1)] leaves [A, C] with map {A: [B]}, so projectList gains [C, A] and A.childProject
     * becomes [B].
     */
    fun assembleData(dataList : MutableList<ProjectBean>){
        // Level-2 projects grouped by their parent id
        val map = LinkedHashMap<String?,MutableList<ProjectBean>>()
        dataList.listIterator().apply {
            while (hasNext()) {
                val item = next()
                if (item.level == 0){
                    // Level 0 and level 2 exclude each other, so each next() leads to at most one
                    // remove().
                    remove()
                }
                if ( item.level == 2){
                    remove()
                    if (map.containsKey(item.parentId)){
                        map[item.parentId]?.add(item)
                    }else{
                        // A level-2 item must carry a parentId, or the !! throws here.
                        map[item.parentId!!] = arrayListOf(item)
                    }
                }
            }

            // Walk back over the remaining items to collect the level-1 projects
            while (hasPrevious()) {
                // The same iterator now walks back from the end and sees only items that survived
                // removal.
                val item = previous()
                if (item.level == 1){
                    projectList.add(item)
                }
            }
        }

        projectList.forEach {
            if (map.containsKey(it.id)){
                L.logd("getProject containsKey==${it.id}    child projectSize= ${map[it.id]!!.size}")
                // A fresh list replaces any existing children; projects with no map entry keep
                // their childProject unchanged.
                it.childProject = arrayListOf()
                it.childProject?.addAll(map[it.id]!!.toList())
            }
        }
        // Built after projectList is filled, so the dialog receives the assembled tree.
        projectDialog = ProjectSelectDialog(mContext,projectList).apply {
            setCanceledOnTouchOutside(true)
            setOnProjectSelectedListener(object : ProjectSelectDialog.OnProjectSelectedListener {
                override fun onSelected(project: ProjectBean) {
                    projectName = project.name ?: ""
                    projectId = project.id
                    mDataBinding.tvProject.text = project.name?:""
                    mDataBinding.tvProject.textColor = Color.parseColor("#333333")
                    // Submit needs both a city and a project; this branch enables it when the
                    // project is picked while a city is already set.
                    if (mCity != null)
                        mDataBinding.tvSubmit.isEnabled = true
                }
            })
        }
    }

    /**
     * Created on the first city click; its setup lives in
     * OfferFragmentAreaSelectDialogInitializer, which receives this fragment.
     */
    private val areaSelectDialog: AreaSelectDialog by lazy(OfferFragmentAreaSelectDialogInitializer(this))
}
