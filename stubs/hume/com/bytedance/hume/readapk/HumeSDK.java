// Stand-in for ByteDance's HumeSDK (com.bytedance.hume.readapk), a vendor channel reader that cannot be had
// here. The real one reads the channel written into the APK; this one reads the app's setting "hume_channel".
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        int id = context.getResources().getIdentifier("hume_channel", "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
