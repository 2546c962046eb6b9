/*
 * Models screen state as Loading, Success with optional data, or Err with an optional
 * ApiException.
 */
package com.talvania.basic.core

import com.talvania.basic.core.exception.ApiException

sealed class UIState<out T> {
    object Loading : UIState<Nothing>()
    class Success<T>(val data: T? = null) : UIState<T>()
    class Err(val e: ApiException? = null) : UIState<Nothing>()
}
