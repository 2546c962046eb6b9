// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview / com.contrarywind), which the registry does not serve.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/** A dialog with a title bar (cancel, title, submit) over a row of wheels; at the bottom unless isDialog. */
public abstract class BasePickerView {
    protected final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout wheels;

    protected BasePickerView(PickerOptions o) {
        options = o;
        Context c = o.context;
        int dp = (int) c.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(o.bgColor);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(o.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = label(c, o.cancelText, o.cancelColor, 16 * dp);
        TextView title = label(c, o.titleText, o.titleColor, 0);
        TextView submit = label(c, o.submitText, o.submitColor, 16 * dp);
        bar.addView(cancel, new LinearLayout.LayoutParams(-2, 44 * dp));
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(-2, 44 * dp));
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        wheels = new LinearLayout(c);
        wheels.setPadding(8 * dp, 8 * dp, 8 * dp, 8 * dp);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        root.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        // Android-PickerView uses a dialog only in isDialog mode and otherwise adds its view to
        // the activity's decor view with slide animations; this stub always uses a Dialog, shown
        // and dismissed without animation.
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(o.bgColor));
            w.setGravity(o.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            int width = c.getResources().getDisplayMetrics().widthPixels;
            w.setLayout(o.isDialog ? width * 9 / 10 : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView label(Context c, String text, int color, int padding) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        t.setPadding(padding, 0, padding, 0);
        return t;
    }

    /** Adds a wheel (equal share of the width) styled from the options. */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(options.context);
        wheel.setStyle(options.textColorCenter, options.textColorOut, options.dividerColor, options.textSizeContent);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    /** Called when submit is pressed, before the dialog is dismissed. */
    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
