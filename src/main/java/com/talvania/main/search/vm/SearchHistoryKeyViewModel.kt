/*
 * Keeps a most-recent-first list of search keywords, loaded from ACache under one fixed key when
 * the ViewModel is built and written back after each change. The list goes out through
 * historyLiveData, which is always reassigned the same mList instance after an edit. selLiveData
 * and hideSoftLiveData only relay a chosen keyword and a keyboard-hide request to observers.
 */
package com.talvania.main.search.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talvania.basic.utils.ACache

class SearchHistoryKeyViewModel : ViewModel() {
    val historyLiveData = MutableLiveData<ArrayList<String>>()
    val selLiveData = MutableLiveData<String>()
    val hideSoftLiveData = MutableLiveData<Boolean>()

    /**
     * Read once at construction; when nothing is cached, history starts empty.
     */
    private var mList: ArrayList<String> = getAllKey() ?: arrayListOf()

    init {
        historyLiveData.value = mList
    }

    fun onSelected(key: String) {
        selLiveData.value = key
    }

    fun hideSoft() {
        hideSoftLiveData.value = true
    }


    fun addKey(key: String) {
        // Removing before inserting at index 0 moves a repeated keyword to the front instead of
        // duplicating it, e.g. [a, b, c] plus "b" gives [b, a, c].
        mList.remove(key)
        mList.add(0, key)
        // Caps history at MAX_NUM (9): a tenth distinct keyword drops the oldest entry at the end.
        if (mList.size > MAX_NUM) {
            mList.removeAt(mList.size - 1)
        }
        saveAllKey(mList)

        historyLiveData.value = mList
    }

    fun delAllKey() {
        mList.clear()
        clearKey()
        historyLiveData.value = mList
    }

    private fun clearKey() {
        ACache.get().remove(KEY_SEARCH_KEY)
    }


    private fun saveAllKey(keys: ArrayList<String>) {
        ACache.get().put(KEY_SEARCH_KEY, keys)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getAllKey(): ArrayList<String>? {
        return ACache.get().getAsObject(KEY_SEARCH_KEY) as ArrayList<String>?
    }

    companion object {
        const val KEY_SEARCH_KEY = "search:KEY_SEARCH_KEY"
        const val MAX_NUM = 9
    }
}
