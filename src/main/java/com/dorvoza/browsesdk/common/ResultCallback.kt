/*
 * Receives an activity result forwarded from a helper fragment to the object that owns it.
 */
package com.dorvoza.browsesdk.common

import android.content.Intent

interface ResultCallback {

    fun onActivityResult(requestCode:Int,resultCode:Int,data:Intent?)
}
