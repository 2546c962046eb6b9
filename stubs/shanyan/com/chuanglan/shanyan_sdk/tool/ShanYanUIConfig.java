// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor sign-in service that cannot be had here.
// The auth page's look: only what the app sets; the page uses the logo, button text and background,
// the two privacy links, the privacy box's initial state and toast, and the app's custom views.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

public class ShanYanUIConfig {
    public Drawable logo;
    public String loginButtonText = "本机号码一键登录";
    public Drawable loginButtonBackground;
    public String privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl;
    public boolean privacyChecked;
    public String privacyToast = "请勾选协议";
    public final List<CustomView> customViews = new ArrayList<>();

    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final ShanYanCustomInterface onClick;

        CustomView(View view, boolean finishOnClick, ShanYanCustomInterface onClick) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.onClick = onClick;
        }
    }

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        /**
         * Setters like this one return the builder and drop their argument, unlike the Shanyan
         * SDK, whose builder applies them to the navigation bar, logo size and offset, number
         * field, button text colour and offset, privacy colours and slogan of its auth page.
         */
        public Builder setNavColor(int color) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNavReturnImgHidden(boolean hidden) { return this; }
        public Builder setLogoImgPath(Drawable logo) { config.logo = logo; return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoOffsetY(int offsetY) { return this; }
        public Builder setLogoHidden(boolean hidden) { if (hidden) config.logo = null; return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setLogBtnText(String text) { config.loginButtonText = text; return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(Drawable background) { config.loginButtonBackground = background; return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { config.privacyOneName = name; config.privacyOneUrl = url; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { config.privacyTwoName = name; config.privacyTwoUrl = url; return this; }
        public Builder setPrivacyState(boolean checked) { config.privacyChecked = checked; return this; }
        public Builder setPrivacyCustomToastText(String text) { config.privacyToast = text; return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganOffsetY(int offsetY) { return this; }

        public Builder addCustomView(View view, boolean finishOnClick, boolean type, ShanYanCustomInterface onClick) {
            config.customViews.add(new CustomView(view, finishOnClick, onClick));
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
