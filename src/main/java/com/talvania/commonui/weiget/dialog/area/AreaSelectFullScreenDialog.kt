/*
 * Runs a full-screen city picker that shows hot cities in a three-column grid, provinces in a
 * vertical list and the chosen province's cities in a two-column grid. init wires the views and
 * click handlers, sets isLoadUI and makes the first data request, and show makes another request
 * once the UI is loaded. Each LiveData emission goes to areaObserver, which fills the three
 * adapters only on the first usable result. Every city choice, whether from the hot grid, the city
 * grid or the current-city row, ends in onSelectedCity, which notifies the listener and closes the
 * dialog.
 */
package com.talvania.commonui.weiget.dialog.area

import android.annotation.SuppressLint
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.talvania.basic.utils.L
import com.talvania.basic.utils.clearAnim
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.px
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.toJson
import com.talvania.basic.utils.visible
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.bean.area.AreaV7Entity
import com.talvania.common.helper.AreaInfoManager
import com.talvania.commonui.R
import com.talvania.commonui.weiget.decoration.GridSpaceItemDecoration
import com.talvania.commonui.weiget.dialog.MebBaseBottomDialog
import com.talvania.commonui.weiget.dialog.area.adapter.AreaCityAdapter
import com.talvania.commonui.weiget.dialog.area.adapter.AreaHotCityAdapter
import com.talvania.commonui.weiget.dialog.area.adapter.AreaProvinceAdapter
import com.talvania.commonui.weiget.dialog.area.viewmodel.createViewModelLazy
import com.talvania.commonui.weiget.dialog.area.viewmodel.GetAreaListViewModel
import com.talvania.commonui.weiget.dialog.area.viewmodel.SetCityViewModel

class AreaSelectFullScreenDialog(context: Context, private val lifecycleOwner: LifecycleOwner) :
    MebBaseBottomDialog(
        context, android.R.style.Theme_Black_NoTitleBar
    ) {

    // 对话框的上下文被主题包装，需取其 baseContext 作为 ViewModelStoreOwner
    private val owner: ViewModelStoreOwner = (if (getContext() is ContextThemeWrapper) {
        (getContext() as ContextThemeWrapper).baseContext
    } else {
        getContext()
    }) as ViewModelStoreOwner

    /* 获取区域信息数据模型 */
    private val getAreaListViewModel by createViewModelLazy(
        GetAreaListViewModel::class, { owner.viewModelStore },
        null
    )

    /* 设置城市信息模型 */
    private val setCityViewModel by createViewModelLazy(
        SetCityViewModel::class, { owner.viewModelStore },
        null
    )

    //热门城市适配器
    private val mHotCityAdapter = AreaHotCityAdapter()

    //省份列表适配器
    private val mProvinceAdapter = AreaProvinceAdapter()

    //城市列表适配器
    private val mCityAdapter = AreaCityAdapter()

    private var onCitySelectedListener: (OnCitySelectedListener)? = null
    /**
     * Set only at the end of init, so show does not request data before the views and adapters are
     * wired.
     */
    private var isLoadUI = false

    override fun getLayoutView(): View {
        return LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_area_select_layout_fullscreen, null, false)
    }

    override fun init() {
        // A tap on the root view, the area around the content, closes the dialog.
        root.throttleClicks { cancel() }
        findViewById<ImageView>(R.id.dialogIvClose).throttleClicks { cancel() }
        findViewById<LinearLayout>(R.id.dialogLlCurrentCity).throttleClicks {
            // Uses the stored area first and falls back to the first hot city, and the city name
            // has the character "市" removed before it is passed on. If both are null, the tap does
            // nothing.
            var areaEntity: AreaEntity? = AreaInfoManager.areaEntity
            if (areaEntity == null) {
                areaEntity = AreaInfoManager.areaV7Entity?.hotCity?.firstOrNull()
            }
            areaEntity?.let {
                onSelectedCity(AreaEntity(it.id, it.name?.replace("市", "")))
            }
        }

        //重新定位
        findViewById<LinearLayout>(R.id.dialogLlRefresh).throttleClicks {
        }
        //暂停动画
        findViewById<RecyclerView>(R.id.dialogRvProvince).clearAnim()
        findViewById<RecyclerView>(R.id.dialogRvHotCity).clearAnim()

        findViewById<RecyclerView>(R.id.dialogRvHotCity).apply {
            // Three columns for hot cities, against two for the city grid below.
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = mHotCityAdapter
        }
        findViewById<RecyclerView>(R.id.dialogRvProvince).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mProvinceAdapter
        }
        findViewById<RecyclerView>(R.id.dialogRvCity).apply {
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = mCityAdapter
            addItemDecoration(
                GridSpaceItemDecoration(
                    22.px,
                    22.px,
                    11.px,
                    32.px
                )
            )
        }

        //热门城市点击与城市列表点击
        val hotCityCallback = BaseQuickAdapter.OnItemClickListener { adapter, _, i ->
            val areaEntity: AreaEntity = adapter.data[i] as AreaEntity
            // The hot-city grid and the city grid share this handler, because both adapters hold
            // AreaEntity items and choosing from either one has the same effect.
            onSelectedCity(areaEntity)
        }
        mHotCityAdapter.setOnItemClickListener(hotCityCallback)
        mCityAdapter.setOnItemClickListener(hotCityCallback)

        //省份列表点击
        mProvinceAdapter.setOnItemClickListener { adapter, _, i ->
            val mData = adapter.data
            //获取上个选择的位置
            val lastSelectedIndex = mProvinceAdapter.lastSelectedIndex
            val size = mData.size
            // The range check keeps a stale or unset index from being used to clear a flag.
            // notifyItemChanged below is still called with that index.
            if (lastSelectedIndex in 0 until size) {
                (mData[lastSelectedIndex] as AreaEntity).isSelected = false
            }

            mProvinceAdapter.notifyItemChanged(lastSelectedIndex)//更新之前选择的条目
            (mData[i] as AreaEntity).isSelected = true//选择条目
            mProvinceAdapter.notifyItemChanged(i)//更新当前选择的条目
            mProvinceAdapter.lastSelectedIndex = i//记录选择位置

            // The city grid is replaced with the tapped province's children, so it always follows
            // the highlighted province.
            mCityAdapter.setNewData((mData[i] as AreaEntity).childs)
        }
        isLoadUI = true
        // This is the first request. The observer's isLoadData latch stops a second request, from
        // show, from refilling the lists.
        requestAreaData()
    }

    private fun isEmpty(areaV7Entity: AreaV7Entity?): Boolean {
        // Returns true when either the province list or the hot-city list is null or empty. Either
        // case stops the observer from filling the UI.
        return areaV7Entity?.data.isNullOrEmpty() || areaV7Entity?.hotCity.isNullOrEmpty()
    }

    override fun show() {
        super.show()
        if (isLoadUI) {
            requestAreaData()
        }
    }

    /**
     * Latch set by updateAreaDialogUIData. After the first fill, later emissions only make the
     * coordinator visible.
     */
    private var isLoadData = false

    /**
     * 请求区域数据
     */
    private fun requestAreaData(forceRefresh: Boolean = false) {
        //获取区域数据
        getAreaListViewModel.getAreaList(forceRefresh).observe(lifecycleOwner, areaObserver)
    }

    private val areaObserver = Observer<AreaV7Entity?> {
        L.logd("areaLiveData: areaEntity = ${it?.toJson()}")
        // Shown on every emission, including null or empty data, before the latch check, so the
        // layout appears even when no lists are filled.
        findViewById<CoordinatorLayout>(R.id.coordinator).visible()
        if (isLoadData) {
            return@Observer
        }
        if (it != null && !isEmpty(it)) {
            updateAreaDialogUIData(it)
        }
    }

    /**
     * 更新UI
     */
    @SuppressLint("SetTextI18n")
    private fun updateAreaDialogUIData(areaV7Entity: AreaV7Entity) {
        // Set before filling so that any emission arriving later is ignored.
        isLoadData = true
        L.logd("updateAreaDialogUIData: projectList = ${areaV7Entity.toJson()}")

        //有热门城市时显示顶部栏
        if (areaV7Entity.hotCity.isNullOrEmpty()) {
            findViewById<AppBarLayout>(R.id.dialogAblTop).gone()
        } else {
            findViewById<AppBarLayout>(R.id.dialogAblTop).visible()
        }
        //初始化获取数据
        mHotCityAdapter.setNewData(areaV7Entity.hotCity)

        //重置数据
        for (i in 0 until areaV7Entity.data.size) {
            // At most one flag is cleared because of the break. This relies on the province click
            // handler keeping only one province selected at a time.
            if (areaV7Entity.data[i].isSelected) {
                areaV7Entity.data[i].isSelected = false
                break
            }
        }
        //默认选择第一个
        areaV7Entity.data[0].isSelected = true
        // The index is recorded as 0 so that the first province tap clears this default highlight.
        mProvinceAdapter.lastSelectedIndex = 0
        mProvinceAdapter.setNewData(areaV7Entity.data)
        //数据第一个的选择城市
        mCityAdapter.setNewData(areaV7Entity.data[mProvinceAdapter.lastSelectedIndex].childs)
        //当前城市
        findViewById<TextView>(R.id.dialogTvLocationFailed).text = "定位成功"
        // Prefers the stored area and otherwise uses hotCity[0], which exists on the observer
        // path. "市" is removed just as it is in the current-city click handler.
        findViewById<TextView>(R.id.dialogTvCurrentCity).text =
            (AreaInfoManager.areaEntity
                ?: areaV7Entity.hotCity[0]).name.replace(
                "市", ""
            )
    }

    /**
     * 选择的区域信息
     * @param areaEntity AreaEntity
     */
    private fun onSelectedCity(areaEntity: AreaEntity) {
        L.logd("onSelectedCity: areaEntity = ${areaEntity.toJson()}")
        try {
            // With no listener set, the dialog simply closes. If the listener throws, the
            // exception is printed and cancel is skipped, so the dialog stays open.
            onCitySelectedListener?.onSelected(areaEntity)
            cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnCitySelectedListener(onCitySelectedListener: OnCitySelectedListener?): AreaSelectFullScreenDialog {
        this.onCitySelectedListener = onCitySelectedListener
        // Returns the dialog so the setter can be chained with show.
        return this
    }

    interface OnCitySelectedListener {
        fun onSelected(areaEntity: AreaEntity)
    }
}
