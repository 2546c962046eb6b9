/*
 * A page bean that adds a nullable tagIsEnd flag, false by default.
 */
package com.talvania.common.bean

open class VideoPageBean<T>(): PageBean<T>() {
   var tagIsEnd:Boolean? = false
}
