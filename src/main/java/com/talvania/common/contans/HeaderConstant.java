/*
 * Collects the string keys used for request headers and for locally stored user and device values,
 * plus the platform tag and a user-agent suffix. The suffix combines a random seed from 0 to 9999,
 * whether the current activity's screen has a notch, and the status bar height, formatted with the
 * Chinese locale.
 */
package com.talvania.common.contans;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.NotchUtils;
import com.talvania.basic.core.AppManager;

import java.util.Locale;
import java.util.Random;

/**
 * Every interface field is implicitly static and final, so APP_UA is computed once, when this
 * interface is first initialized. Its seed stays fixed for the process, and its notch and
 * status-bar values come from whichever activity is current at that moment.
 */
public interface HeaderConstant {
    // 是否超级用户
    String USER_ISVIP = "issuperuser";
    // 用户头像
    String USER_HEAD = "avatarurl";
    // 签名
    String SIGN = "sigture";
    String SCODE = "scode";
    String FCODE = "fcode";
    String TIMESTAMP = "timestamp";
    String NONCE = "nonce";
    // 分销码
    String FX_SCODE = "fenxiaocode";
    //渠道来源
    String HUME_CHANNEL = "humechannel";
    // 运营来源
    String MEB_CHANNEL = "mebchannel";

    String SOURCE = "source";
    // 登录用户信息(非请求头)
    String USER_ID = "userid";
    // 用户选择的当地 areaId
    String USER_AREDID = "selectaredid";
    // 用户当地 lat
    String USER_LATITUDE = "userlatitude";
    // 用户当地 lng
    String USER_LONGITUDE = "userlongitude";
    // 用户设备类型 标志（Android，IOS）
    String DEVICE_PLATFORM = "deviceplatform";
    // 是否赋权
    String ISASSIGNMENT = "isassignment";

    // 版本号
    String MEB_VERSION = "mebversion";
    // build 版本号
    String MEB_VERSION_CODE = "mebversioncode";
    // 设备ID
    String MEB_DEVICEID = "mebdeviceid";
    // app名称 appName
    String MEB_APP_NAME = "mebappname";
    // 是否隐藏咨询按钮
    String CONSULT_BTN_IS_HIDE = "isbtnhide";

    // 用户标识
    String USER_AGENT = "useragent";
    // 设备推送id
    String PUSHID = "pushid";
    // 登录的用户APPid
    String APPID = "appid";
    // 设备品牌
    String DEVICE_BRAND = "devicebrand";
    // 设备类型
    String DEVICE_MODEL = "devicemodel";
    // 设备版本
    String DEVICE_VERSION = "deviceversion";
    // android
    String ANDROID_ID = "androidid";
    // android_oaid
    String ANDROID_OAID = "androidoaid";
    // androiddeviceid
    String ANDROID_DEVICEID = "androiddeviceid";
    // android_IMEI
    String ANDROID_IMEI = "androidimei";
    // android_macaddress
    String ANDROID_MAC_ADDRESS = "androidmacaddress";

    // android
    String PLAT_FORM = "android";

    // 用户代理附加信息：随机种子、是否刘海屏、状态栏高度
    String APP_UA = String.format(Locale.CHINA, " meb_app meb_app_android v9000 %s meb_plus isNotch=%s statusHeight=%s"
            , "seed=" + new Random().nextInt(10000)
            , NotchUtils.hasNotchScreen(AppManager.getAppManager().currentActivity())
            , BarUtils.getStatusBarHeight()
    );
}
