// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview / com.contrarywind), which the registry does not serve.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What the builders collect and the picker views read. */
public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public Calendar startDate, endDate, date;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean isCenterLabel = true, isDialog;
    public int bgColor = 0xFFFFFFFF, titleBgColor = 0xFFF5F5F5, titleColor = 0xFF000000;
    public int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8, dividerColor = 0xFFD5D5D5;
    public int textSizeContent = 18;
    public String titleText = "", cancelText = "取消", submitText = "确定";

    public PickerOptions(Context context) {
        this.context = context;
    }
}
