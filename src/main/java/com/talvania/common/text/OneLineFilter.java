/*
 * Strips newlines from typed or pasted text so the field stays on one line; returning null accepts
 * input unchanged.
 */
package com.talvania.common.text;

import android.text.InputFilter;
import android.text.Spanned;

public class OneLineFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.toString().contains("\n")) {
            return source.toString().replace("\n", "");
        }
        return null;
    }
}
