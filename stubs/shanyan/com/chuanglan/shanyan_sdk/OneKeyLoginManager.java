// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor sign-in service that cannot be had here.
// Codes as the SDK gives them: 1022 success, 1023 failure.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Succeeds (1022) for a non-empty app id. */
    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        final boolean ok = appId != null && !appId.isEmpty();
        mainHandler.post(() -> listener.getInitStatus(ok ? 1022 : 1023,
                ok ? "{\"innerCode\":0,\"innerDesc\":\"初始化成功\"}" : "{\"innerCode\":-1,\"innerDesc\":\"appId为空\"}"));
    }

    /** Pre-fetches the number: succeeds (1022) once the SDK is initialised. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        final boolean ok = context != null;
        mainHandler.post(() -> listener.getPhoneInfoStatus(ok ? 1022 : 1023,
                ok ? "{\"innerDesc\":\"预取号成功\"}" : "{\"innerDesc\":\"未初始化\"}"));
    }
}
