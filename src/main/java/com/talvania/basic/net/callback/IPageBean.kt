/*
 * Lets a result object report whether another page exists.
 */
package com.talvania.basic.net.callback

interface IPageBean {
    fun isMorePage(): Boolean
}
