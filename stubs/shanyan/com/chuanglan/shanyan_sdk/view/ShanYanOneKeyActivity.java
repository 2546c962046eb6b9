// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor sign-in service that cannot be had here.
// The SDK's auth page: the masked number of this device's SIM, the login button, the privacy box and
// links, and the app's custom views. Login (box checked) hands the app a token of the form
// "onekey:<phone>" (the backend stand-in's one-click login accepts it); back gives the cancel code 1011.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class ShanYanOneKeyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final OneKeyLoginManager sdk = OneKeyLoginManager.getInstance();
        final ShanYanUIConfig config = sdk.config();
        final String phone = sdk.phoneNumber();
        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(48, 120, 48, 0);
        if (config.logo != null) {
            ImageView logo = new ImageView(this);
            logo.setImageDrawable(config.logo);
            page.addView(logo, new LinearLayout.LayoutParams(160, 160));
        }
        TextView number = new TextView(this);
        number.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        number.setTextSize(24);
        page.addView(number);
        Button login = new Button(this);
        login.setText(config.loginButtonText);
        if (config.loginButtonBackground != null) login.setBackground(config.loginButtonBackground);
        page.addView(login, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final CheckBox privacy = new CheckBox(this);
        privacy.setChecked(config.privacyChecked);
        privacy.setText("同意《" + config.privacyOneName + "》和《" + config.privacyTwoName + "》");
        page.addView(privacy);
        TextView slogan = new TextView(this);
        slogan.setText("认证服务由运营商提供");
        page.addView(slogan);
        root.addView(page);
        for (final ShanYanUIConfig.CustomView custom : config.customViews) {
            if (custom.view.getParent() instanceof ViewGroup) ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            root.addView(custom.view);
            custom.view.setOnClickListener(v -> {
                custom.onClick.onClick(this, v);
                if (custom.finishOnClick) finish();
            });
        }
        login.setOnClickListener(v -> {
            if (!privacy.isChecked()) {
                Toast.makeText(this, config.privacyToast, Toast.LENGTH_SHORT).show();
                return;
            }
            // The SDK's token is opaque and the backend exchanges it for the number; this one
            // holds the number in plain text.
            sdk.loginResult(1000, "{\"token\":\"onekey:" + phone + "\"}");
            if (sdk.finishOnLogin()) finish();
        });
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        OneKeyLoginManager.getInstance().loginResult(1011, "{\"innerDesc\":\"用户取消\"}");
        finish();
    }
}
