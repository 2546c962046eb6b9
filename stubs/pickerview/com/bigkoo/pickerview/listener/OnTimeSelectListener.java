// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview / com.contrarywind), which the registry does not serve.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen date when the user presses submit. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
