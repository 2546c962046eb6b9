/*
 * Page holder adding a separate data list, empty by default.
 */
package com.talvania.common.bean

open class DataPageBean<T>: PageBean<T>() {
    var data: List<T> = arrayListOf()
}
