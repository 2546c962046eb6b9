// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview / com.contrarywind), which the registry does not serve.
package com.contrarywind.listener;

/** Told the index a WheelView came to rest on after the user moved it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
