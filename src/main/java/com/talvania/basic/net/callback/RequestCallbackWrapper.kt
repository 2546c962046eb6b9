/*
 * Observes UIState values and passes each one first to an optional observer, then to the
 * registered callbacks and the ILoading. Success reports paging through IPageBean. Err runs the
 * error callback, complete and showErr, then possibly a toast.
 */
package com.talvania.basic.net.callback

import androidx.lifecycle.Observer
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.utils.MyToast

/**
 * @description: 当前类用于监听liveData返回值
 * @param loading ui loading回调
 * @param observer liveData  observe
 * @param listener 设置回调
 */

open class RequestCallbackWrapper<T>(
    private val loading: ILoading? = null,
    private val observer: Observer<UIState<T>>? = null,
    private val listener: (
        RequestCallback<T>.() -> Unit
    )? = null
) : Observer<UIState<T>> {

    private val mCallback: RequestCallback<T> = RequestCallback()

    init {
        // Runs the listener once at construction, so its registrations exist before the first
        // onChanged.
        listener?.invoke(mCallback)
    }

    override fun onChanged(t: UIState<T>) {
        observer?.onChanged(t)
        if (t is UIState.Loading) {
            mCallback.mStart?.invoke()
            loading?.showLoading()
        } else if (t is UIState.Success) {
            loading?.showSuccess()
            mCallback.mSuccess?.invoke(t.data)
            mCallback.mComplete?.invoke()
            if (t.data is IPageBean) {
                loading?.showPageSuccess(t.data.isMorePage())
            } else {
                loading?.showPageSuccess(false)
            }
        } else if (t is UIState.Err) {
            // A null exception becomes code -1 with a default message, so callbacks always receive
            // values.
            val e = t.e ?: ApiException(-1, "哎呀，网络好像开小差了")
            val handled = mCallback.mErr?.invoke(e.code, e.message)
            mCallback.mComplete?.invoke()
            loading?.showErr(e.code, e.message)
            // handled is null when no error callback is set, so only an explicit true skips the
            // toast. Messages containing any of the four listed substrings are never toasted.
            if (handled != true) {
                if (!e.message.contains("IMEI"))
                    if (!e.message.contains("未找到监测记录"))
                        if (!e.message.contains("已存在回调记录"))
                            if (!e.message.contains("MatchType is null"))
                                MyToast.showToast(e.message)
            }
        }
    }
}
