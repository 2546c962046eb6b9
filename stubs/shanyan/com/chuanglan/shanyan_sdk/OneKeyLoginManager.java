// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor sign-in service that cannot be had here.
// Codes as the SDK gives them: init/pre-fetch 1022 success, 1023 failure; auth page 1000 opened; login 1000
// success, 1011 cancelled. The number is this device's SIM number (TelephonyManager.getLine1Number()).
package com.chuanglan.shanyan_sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private ShanYanUIConfig config = new ShanYanUIConfig.Builder().build();
    private boolean finishOnLogin;
    private OneKeyLoginListener loginListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Succeeds (1022) for a non-empty app id. */
    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        // Any non-empty appId passes here; no check with the vendor's server takes place, unlike
        // the SDK's init.
        final boolean ok = appId != null && !appId.isEmpty();
        mainHandler.post(() -> listener.getInitStatus(ok ? 1022 : 1023,
                ok ? "{\"innerCode\":0,\"innerDesc\":\"初始化成功\"}" : "{\"innerCode\":-1,\"innerDesc\":\"appId为空\"}"));
    }

    /** Pre-fetches the number: succeeds (1022) once the SDK is initialised and the SIM has a number. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        final boolean ok = context != null && phoneNumber() != null;
        mainHandler.post(() -> listener.getPhoneInfoStatus(ok ? 1022 : 1023,
                ok ? "{\"innerDesc\":\"预取号成功\"}" : "{\"innerDesc\":\"未初始化\"}"));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    /** Opens the auth page (1000 to openListener), or answers 1023 when there is no SIM number. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        this.finishOnLogin = isFinish;
        this.loginListener = loginListener;
        if (context == null || phoneNumber() == null) {
            mainHandler.post(() -> openListener.getOpenLoginAuthStatus(1023, "{\"innerDesc\":\"获取手机号失败\"}"));
            return;
        }
        context.startActivity(new Intent(context, ShanYanOneKeyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        mainHandler.post(() -> openListener.getOpenLoginAuthStatus(1000, "{\"innerDesc\":\"拉起授权页成功\"}"));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String phoneNumber() {
        if (context == null) return null;
        try {
            String number = ((android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            if (number == null) return null;
            number = number.replaceAll("\\D", "");
            if (number.length() > 11) number = number.substring(number.length() - 11);
            return number.length() == 11 ? number : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    public ShanYanUIConfig config() {
        return config;
    }

    public boolean finishOnLogin() {
        return finishOnLogin;
    }

    public void loginResult(int code, String result) {
        if (loginListener != null) loginListener.getOneKeyLoginStatus(code, result);
    }
}
