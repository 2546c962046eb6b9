/*
 * Supplies the Anko component that builds and binds rows for a view type.
 */
package com.talvania.basic.adapter

interface IAnkoAdapter<T> {

    fun ankoLayout(viewType: Int): IAnkoAdapterComponent<T>
}
