/*
 * Binds a live character counter to an EditText: after each text change the companion TextView
 * shows "current length/max". The watcher is stored in the EditText's tag under R.id.textWatcher,
 * so a rebind removes the old watcher before adding the new one. Repeated binding therefore never
 * stacks counters that all write to the same TextView.
 */
package com.talvania.commonui.databinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.talvania.commonui.R
import kotlin.jvm.JvmStatic

/**
 * EditText 输入框输入数字总数适配器
 */
object InputNumberCountAdapter {

    /**
     * @param editText 输入框组件
     * @param max 最大输入数
     * @param dependView 依赖视图，一般是 TextView
     */
    @BindingAdapter(value = ["maxNum", "dependView"], requireAll = false)
    @JvmStatic
    fun setNumberCount(
        editText: EditText,
        max: Int = 0,
        dependView: TextView
    ) {

        var textWatcher: TextWatcher? = editText.getTag(R.id.textWatcher) as? TextWatcher
        textWatcher?.let {
            editText.removeTextChangedListener(it)
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // With 7 characters and max 50 the label reads "7/50"; it refreshes only when the
                // text changes, not at bind time.
                dependView.text = "${editText.text.length}/$max"
            }
        }

        editText.addTextChangedListener(textWatcher)

        editText.setTag(R.id.textWatcher, textWatcher)

    }

}
