package com.talvania.basic.core

import com.talvania.basic.core.exception.ApiException

sealed class UIState<out T : Any> {
    object Loading : UIState<Nothing>()
    class Success<T : Any>(val data: T? = null) : UIState<T>()
    class Err(val e: ApiException? = null) : UIState<Nothing>()
}
