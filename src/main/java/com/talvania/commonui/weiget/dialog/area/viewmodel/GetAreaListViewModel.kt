/*
 * Always returns AreaInfoManager's shared areaLiveData, either re-posting the cached AreaV7Entity
 * or asking the manager to load the list.
 */
package com.talvania.commonui.weiget.dialog.area.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.talvania.common.bean.area.AreaV7Entity
import com.talvania.common.helper.AreaInfoManager

class GetAreaListViewModel(appContext: Application) : AndroidViewModel(appContext){
    /*获取区域列表，可选强制刷新*/
    fun getAreaList(forceRefresh: Boolean = false): LiveData<AreaV7Entity?> {
        return if (null != AreaInfoManager.areaV7Entity && !forceRefresh) {
            // Re-posting the cache delivers it again to observers.
            AreaInfoManager.areaLiveData.postValue(AreaInfoManager.areaV7Entity)
            AreaInfoManager.areaLiveData
        } else {
            AreaInfoManager.getAreaList()
            AreaInfoManager.areaLiveData
        }
    }
}
