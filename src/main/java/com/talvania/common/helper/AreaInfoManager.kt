/*
 * Keeps the selected city, the region list, a coordinate pair and a located area in memory,
 * writing each to ACache and reading each back lazily, once, behind a per-field load flag. Setters
 * write the cache, then the backing field, then post to the matching LiveData where one exists.
 * getAreaList fetches the region tree off the main thread with a timeout and retries, adds a
 * nationwide entry, picks hot cities on the main thread and passes the result to the areaV7Entity
 * setter.
 */
package com.talvania.common.helper

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.utils.ACache
import com.talvania.basic.utils.isNotRetry
import com.talvania.basic.utils.toJson
import com.talvania.common.api.homeApi
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.bean.area.AreaV7Entity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

object AreaInfoManager {

    private var _areaV7Entity: AreaV7Entity? = null
    private var _latLng: LatLng? = null
    private lateinit var _currentCityEntry: AreaEntity
    private var _areaEntity: AreaEntity? = null
    private var isLoadArea = false
    private var isLoadAreaEntity = false
    private var isLoadCurrentCity = false
    private var isLoadLatlng = false

    /**
     * Must stay declared above currentCityLiveData: that initializer reads currentCityEntry, whose
     * fallback returns this instance, so declaring it later would make the fallback still null.
     */
    private val _defaultArea: AreaEntity = createDefaultAreaEntity()

    val areaLiveData = MutableLiveData<AreaV7Entity?>()
    /**
     * Reading currentCityEntry here loads the cache, so the LiveData starts with the cached city
     * or the default entry.
     */
    val currentCityLiveData = MutableLiveData<AreaEntity>(currentCityEntry)
    val latlngLiveData = MutableLiveData<LatLng?>()

    var areaV7Entity: AreaV7Entity?
        set(value) {
            if (value == null) {
                ACache.get().remove("AREA_INFO_KEY")
            } else {
                ACache.get().put("AREA_INFO_KEY", value)
            }
            _areaV7Entity = value
            // A new region list picks a city only while the current city is still the default:
            // hotCity = [北京, 上海] switches it to 北京 through its own setter, which caches and posts
            // it before areaLiveData is posted.
            if (currentCityEntry.id == _defaultArea.id && value != null) {
                if (value.hotCity != null && value.hotCity!!.isNotEmpty()) {
                    currentCityEntry = value.hotCity!![0]
                }
            }
            areaLiveData.postValue(value)
        }
        get() {
            if (!isLoadArea) {
                // A missing entry leaves null, and the flag is set either way, so the cache is
                // read at most once.
                _areaV7Entity = ACache.get().getAsObject("AREA_INFO_KEY") as AreaV7Entity?
                isLoadArea = true
            }
            return _areaV7Entity
        }

    var currentCityEntry: AreaEntity
        set(value) {
            // Stored as an object, unlike latLng and areaEntity, which are stored as JSON text and
            // parsed back with Gson.
            ACache.get().put("AREA_CURRENT_CITY_KEY", value)
            _currentCityEntry = value
            currentCityLiveData.postValue(value)
        }
        get() {
            if (!isLoadCurrentCity) {
                // With nothing cached, the getter falls back to the shared default instance, not a
                // copy.
                val cachedEntry = ACache.get().getAsObject("AREA_CURRENT_CITY_KEY") as AreaEntity?
                _currentCityEntry = cachedEntry ?: getDefaultAreaEntity()
                isLoadCurrentCity = true
            }
            return _currentCityEntry
        }

    var latLng: LatLng?
        set(value) {
            if (value == null) {
                ACache.get().remove("AREA_CURRENT_LATLNG_KEY")
            } else {
                ACache.get().put("AREA_CURRENT_LATLNG_KEY", value.toJson())
            }
            _latLng = value
            latlngLiveData.postValue(value)
        }
        get() {
            if (!isLoadLatlng) {
                _latLng = ACache.get().getAsString("AREA_CURRENT_LATLNG_KEY")?.let {
                    GsonUtils.fromJson<LatLng>(it, object : TypeToken<LatLng>() {}.type)
                }
                isLoadLatlng = true
            }
            return _latLng
        }

    var areaEntity: AreaEntity?
        set(value) {
            if (value == null) {
                ACache.get().remove("AREA_LOCATION_CITY_KEY")
            } else {
                ACache.get().put("AREA_LOCATION_CITY_KEY", value.toJson())
            }
            _areaEntity = value
        }
        get() {
            if (!isLoadAreaEntity) {
                _areaEntity = ACache.get().getAsString("AREA_LOCATION_CITY_KEY")?.let {
                    GsonUtils.fromJson<AreaEntity>(it, object : TypeToken<AreaEntity>() {}.type)
                }
                isLoadAreaEntity = true
            }
            return _areaEntity
        }

    fun getCurrentCityName(): String {
        // Falls back from name to id to the nationwide label, so an entry with no name but id x
        // yields x.
        return currentCityEntry.name ?: currentCityEntry.id ?: "全国"
    }

    fun getCurrentCityId(): String {
        return currentCityEntry.id ?: "00000000-0000-0000-0000-000000000000"
    }

    fun getAreaList() {
        // GlobalScope ties the request to no lifecycle, and no Job is kept to cancel it.
        GlobalScope.launch(Dispatchers.Main) {
            flow {
                // Request fails with ApiException when unsuccessful or without data
                var areaV7ServiceEntity = withTimeout(30000L) {
                    val response = homeApi.getAreaList()
                    if (!response.success()) {
                        throw ApiException(response.code(), response.message())
                    }
                    response.result() ?: throw ApiException(-1, "Data 数据为null")
                }
                // An empty response leaves data empty, so the emitted list has no nationwide entry
                // either.
                val data: MutableList<AreaEntity> = arrayListOf()
                areaV7ServiceEntity?.let { entities ->
                    if (entities.isNotEmpty()) {
                        entities.forEach { provinc -> // 省
                            provinc.childs.forEach { cityChild -> // 市
                                cityChild.provincialId = provinc.id
                                cityChild.provincialName = provinc.name
                            }
                        }
                        // This is the same instance a default currentCityEntry returns, so
                        // clearing and refilling its children also changes that entry.
                        val allAreaEntity: AreaEntity = _defaultArea
                        allAreaEntity.childs.clear()
                        allAreaEntity.childs.add(createDefaultAreaEntity())
                        data.add(allAreaEntity)
                        data.addAll(entities)
                    }
                }
                emit(data)
            }.flowOn(Dispatchers.IO).retry(3) {
                if (it is ApiException) {
                    return@retry !it.code.isNotRetry()
                } else {
                    return@retry true
                }
            }.catch { cause ->
                cause.printStackTrace() //运行过程中出现异常将被捕获
            }.flowOn(Dispatchers.Main).collect {
                val areaV7Entity = AreaV7Entity()
                val hotCitys = arrayListOf<AreaEntity>()
                // Scans the children of every top-level entry, the nationwide one included, so hot
                // cities keep the response's order rather than the order of the names tested.
                it.forEach { provinc ->
                    provinc.childs.forEach { cityChild ->
                        if (cityChild.name == "北京" || cityChild.name == "上海"
                            || cityChild.name == "广州" || cityChild.name == "深圳" || cityChild.name == "成都"
                        ) {
                            hotCitys.add(cityChild)
                        }
                    }
                }
                areaV7Entity.data = it
                areaV7Entity.hotCity = hotCitys
                // Goes through the setter, which caches the result, may switch the current city
                // and posts to areaLiveData.
                AreaInfoManager.areaV7Entity = areaV7Entity
            }
        }
    }

    private fun getDefaultAreaEntity(): AreaEntity {
        return _defaultArea
    }

    fun getAllAreaId(): String {
        return ""
    }

    /**
     * Each call builds a new entity, so _defaultArea and the nationwide entry's child are separate
     * objects.
     */
    private fun createDefaultAreaEntity(): AreaEntity {
        return AreaEntity(getAllAreaId(), "全国")
    }
}
