// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor sign-in service that cannot be had here.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Click on a view the app added to the auth page. */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
