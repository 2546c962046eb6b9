/*
 * A bottom dialog for picking an area in three lists: a three-column grid of hot cities, a
 * province list, and a two-column grid of the chosen province's cities. Area data comes from
 * GetAreaListViewModel as LiveData and is observed on the given lifecycle owner. The request is
 * made from init() and again on every show(). Each emission fills all three lists and resets the
 * selection to the first province shown. Tapping a hot city or a city hands that entity to the
 * registered listener and closes the dialog.
 */
package com.talvania.commonui.weiget.dialog.area

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.talvania.basic.utils.L
import com.talvania.basic.utils.clearAnim
import com.talvania.basic.utils.px
import com.talvania.basic.utils.gone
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
import com.talvania.commonui.weiget.dialog.area.viewmodel.GetAreaListViewModel
import com.talvania.commonui.weiget.dialog.area.viewmodel.SetCityViewModel

class AreaSelectDialog(
    context: Context,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val lifecycleOwner: LifecycleOwner,
    private val isShowNationwide: Boolean = true, //是否显示全国选项
) : MebBaseBottomDialog(context) {

    /**
     * Created on first use and scoped to viewModelStoreOwner, so other users of the same owner
     * receive the same instance.
     */
    private val getAreaListViewModel: GetAreaListViewModel by lazy {
        ViewModelProvider(
            viewModelStoreOwner,
            ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
        ).get(GetAreaListViewModel::class.java)
    }
    private val setCityViewModel: SetCityViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner, ViewModelProvider.NewInstanceFactory()).get(
            SetCityViewModel::class.java
        )
    }

    override fun getLayoutView(): View {
        return LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_area_select_layout, null, false)
    }

    private val mHotCityAdapter = AreaHotCityAdapter()
    private val mProvinceAdapter = AreaProvinceAdapter()
    private val mCityAdapter = AreaCityAdapter()

    override fun init() {
        root.throttleClicks {
            cancel()
        }
        findViewById<ImageView>(R.id.dialogIvClose).throttleClicks { cancel() }
        findViewById<RecyclerView>(R.id.dialogRvProvince).clearAnim()
        findViewById<RecyclerView>(R.id.dialogRvHotCity).clearAnim()
        findViewById<RecyclerView>(R.id.dialogRvHotCity).run {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = mHotCityAdapter
        }
        findViewById<RecyclerView>(R.id.dialogRvProvince).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mProvinceAdapter
        }
        findViewById<RecyclerView>(R.id.dialogRvCity).run {
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = mCityAdapter
        }
        findViewById<RecyclerView>(R.id.dialogRvCity).addItemDecoration(
            GridSpaceItemDecoration(
                22.px,
                22.px,
                11.px,
                32.px
            )
        )
        // Shared by the hot-city and city grids; the tapped item is cast to AreaEntity and passed
        // to onSelectedCity.
        val itemClick = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            onSelectedCity(adapter.data[position] as AreaEntity)
        }
        mHotCityAdapter.onItemClickListener = itemClick
        mCityAdapter.onItemClickListener = itemClick
        // Keeps a single selected province: every flag is cleared, the tapped one is set, and the
        // whole list is redrawn. The index is stored, and the city grid switches to that
        // province's childs. Tapping position 2 leaves only item 2 flagged and shows item 2's
        // cities.
        mProvinceAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.data.forEach {
                (it as AreaEntity).isSelected = false
            }
            (adapter.data[position] as AreaEntity).isSelected = true
            mProvinceAdapter.notifyDataSetChanged()
            mProvinceAdapter.lastSelectedIndex = position
            mCityAdapter.setNewData((adapter.data[position] as AreaEntity).childs)
        }
        isLoadUI = true
        requestAreaData()
    }

    /**
     * True when either the province list or the hot-city list is null or empty.
     */
    private fun isEmpty(areaV7Entity: AreaV7Entity?) =
        areaV7Entity?.data.isNullOrEmpty() || areaV7Entity?.hotCity.isNullOrEmpty()

    private var isLoadUI = false
    private var isLoadData = false
    /**
     * Asks for data again on each show, without forcing a refresh.
     */
    override fun show() {
        super.show()
        requestAreaData()
    }

    private fun requestAreaData(forceRefresh: Boolean = false) {
        getAreaListViewModel.getAreaList(forceRefresh).observe(lifecycleOwner, areaObserver)
    }

    /**
     * Makes the content visible on every emission, but updates the lists only when both the
     * province and hot-city lists have entries.
     */
    private val areaObserver = Observer<AreaV7Entity?> {
        findViewById<CoordinatorLayout>(R.id.coordinator).visible()
        if (it != null && isEmpty(it).not()) {
            updateAreaDialogUIData(it)
        }
    }

    private fun updateAreaDialogUIData(areaV7Entity: AreaV7Entity) {
        if (areaV7Entity.hotCity.isNullOrEmpty()) {
            findViewById<AppBarLayout>(R.id.dialogAblTop).gone()
        } else {
            findViewById<AppBarLayout>(R.id.dialogAblTop).visible()
        }
        mHotCityAdapter.setNewData(areaV7Entity.hotCity)
        val provinceList = areaV7Entity.data
        // Clears the first flagged province only; the click handler leaves at most one flagged, so
        // stopping at the first is enough.
        for (areaEntity in provinceList) {
            if (areaEntity.isSelected) {
                areaEntity.isSelected = false
                break
            }
        }
        mProvinceAdapter.lastSelectedIndex = 0
        // Works on a copy, so removing the nationwide entry leaves the entity's own list
        // untouched.
        val showList = ArrayList<AreaEntity>()
        showList.addAll(provinceList)
        if (isShowNationwide.not()) {
            // An index found in provinceList is valid for showList because both hold the same
            // items in the same order at this point. If the all-area entry is removed from index
            // 0, the former index 1 becomes the first province shown.
            provinceList.indexOfFirst { it.id == AreaInfoManager.getAllAreaId() }.takeIf { it != -1 }?.let { index ->
                showList.removeAt(index)
            }
        }
        // Needs at least one province left after the removal; the first entry becomes the default
        // selection to match lastSelectedIndex 0.
        showList[0].isSelected = true
        mProvinceAdapter.setNewData(showList)
        // With lastSelectedIndex reset to 0, the city grid shows the first displayed province's
        // cities.
        mCityAdapter.setNewData(showList[mProvinceAdapter.lastSelectedIndex].childs)
    }

    /**
     * 选中城市
     */
    private fun onSelectedCity(cityItem: AreaEntity) {
        L.logd("onSelectedCity: areaEntity = ${cityItem.toJson()}")
        // If the listener throws, cancel() is skipped, so the dialog stays open and the stack
        // trace is printed.
        @Suppress("TooGenericExceptionCaught")
        try {
            onCitySelectedListener?.onSelected(cityItem)
            cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared as a fun interface so callers can pass a Kotlin lambda.
     */
    fun interface OnCitySelectedListener {
        fun onSelected(areaEntity: AreaEntity)
    }

    private var onCitySelectedListener: OnCitySelectedListener? = null
    /**
     * Returns this so the listener can be set in the same chain that creates the dialog.
     */
    fun setOnCitySelectedListener(onCitySelectedListener: OnCitySelectedListener?): AreaSelectDialog {
        this.onCitySelectedListener = onCitySelectedListener
        return this
    }
}
