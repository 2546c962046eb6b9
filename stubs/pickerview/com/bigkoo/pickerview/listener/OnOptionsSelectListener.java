// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview / com.contrarywind), which the registry does not serve.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen option indices when the user presses submit (options2/3 are 0: one wheel only). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
