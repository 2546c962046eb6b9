// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview / com.contrarywind), which the registry does not serve.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** Wheels for year, month, day, hour, minute, second (those switched on by the type), kept within the range. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] start = new int[6], end = new int[6], values = new int[6], lows = new int[6];
    private final Calendar startDate, endDate;

    public TimePickerView(PickerOptions o) {
        super(o);
        startDate = o.startDate != null ? o.startDate : new GregorianCalendar(1900, 0, 1, 0, 0, 0);
        endDate = o.endDate != null ? o.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        read(startDate, start);
        read(endDate, end);
        for (int k = 0; k < 6; k++) {
            if (o.type == null || k >= o.type.length || !o.type[k]) continue;
            final int field = k;
            wheels[k] = addWheel();
            wheels[k].setCyclic(false);
            wheels[k].setOnItemSelectedListener(index -> {
                values[field] = lows[field] + index;
                refresh(field + 1);
            });
        }
        setDate(o.date);
    }

    private static void read(Calendar c, int[] into) {
        for (int k = 0; k < 6; k++) into[k] = c.get(FIELDS[k]);
    }

    /** Shows this date (now if null); one before or after the range shows the range's start or end. */
    public void setDate(Calendar date) {
        if (date == null) date = Calendar.getInstance();
        read(date.before(startDate) ? startDate : date.after(endDate) ? endDate : date, values);
        refresh(0);
    }

    /** Recomputes the range of fields from..5 given the ones above, clamps them and refills their wheels. */
    private void refresh(int from) {
        for (int k = from; k < 6; k++) {
            boolean atStart = true, atEnd = true;
            for (int j = 0; j < k; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int lo = k == 2 ? 1 : 0;
            int hi = k == 1 ? 11 : k == 3 ? 23 : k > 3 ? 59
                    : new GregorianCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            if (k == 0 || atStart) lo = start[k];
            if (k == 0 || atEnd) hi = Math.max(lo, end[k]);
            values[k] = Math.max(lo, Math.min(hi, values[k]));
            lows[k] = lo;
            if (wheels[k] == null) continue;
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) items.add((k == 1 ? v + 1 : v) + LABELS[k]);
            wheels[k].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[k].setCurrentItem(values[k] - lo);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            Calendar c = new GregorianCalendar(values[0], values[1], values[2], values[3], values[4], values[5]);
            options.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}
