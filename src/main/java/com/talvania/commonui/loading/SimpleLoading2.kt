/*
 * Deprecated observer that turns UIState emissions into onStart, onSuccess, onComplete and onErr
 * callbacks for subclasses to override.
 */
package com.talvania.commonui.loading

import androidx.lifecycle.Observer
import com.talvania.basic.core.UIState
import com.talvania.basic.utils.MyToast

/**
 * 后续请求不用使用这个类了
 * @see RequestCallbackWrapper
 */
@Deprecated("后续请求不用使用这个类了， @see RequestCallbackWrapper")
open class SimpleLoading2<DATA> : Observer<UIState<DATA?>>
{

    override fun onChanged(t: UIState<DATA?>)
    {
        when (t)
        {
            is UIState.Loading ->
            {
                onStart()
            }

            is UIState.Success ->
            {

                // Null data skips onSuccess, but onComplete still runs.
                t.data?.let { onSuccess(it) }
                onComplete()
            }

            is UIState.Err ->
            {
                // On error onComplete runs before onErr, unlike success, where it runs after.
                onComplete()

                t.e?.let {
                    onErr(it.code, it.message)
                    // Leaves onChanged so the fallback error below is sent only when no error
                    // object exists.
                    return
                }

                onErr(-1, "哎呀，网络好像开小差了")
            }
        }
    }

    open fun onStart()
    {

    }

    open fun onSuccess(data: DATA)
    {

    }

    open fun onComplete()
    {

    }

    open fun onErr(code: Int, message: String)
    {
        MyToast.showToast(message)
    }
}
