// Stand-in for Android-PickerView: wheels for the date/time fields that setType turns on, kept
// inside the range; confirm reports the chosen date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * There is no lunar-calendar mode here, unlike the library, which offers one through
 * setLunarCalendar.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] mins = new int[6];
    private final int[] maxs = {-1, -1, -1, -1, -1, -1};
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
            if (options.type[i]) {
                final int index = i;
                wheels[i] = addWheel();
                wheels[i].setOnItemSelectedListener(item -> {
                    values[index] = mins[index] + item;
                    refresh();
                });
            }
        }
        refresh();
    }

    /** Clamps each field, from year down, to what the range allows given the fields above it. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? start.get(FIELDS[i]) : (i == 2 ? 1 : 0);
            int max = atEnd ? end.get(FIELDS[i]) : fieldMax(i);
            if (i == 2) {
                max = Math.min(max, fieldMax(2));
            }
            max = Math.max(min, max);
            values[i] = Math.max(min, Math.min(values[i], max));
            if (wheels[i] != null) {
                if (min != mins[i] || max != maxs[i]) {
                    String label = options.labels[i] == null ? "" : options.labels[i];
                    List<String> items = new ArrayList<>();
                    for (int v = min; v <= max; v++) {
                        // Every item carries its label here, while the library by default draws
                        // the label only beside the centre item.
                        items.add((i == 1 ? v + 1 : v) + label);
                    }
                    wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                }
                wheels[i].setCurrentItem(values[i] - min);
            }
            mins[i] = min;
            maxs[i] = max;
            atStart = atStart && values[i] == start.get(FIELDS[i]);
            atEnd = atEnd && values[i] == end.get(FIELDS[i]);
        }
    }

    private int fieldMax(int i) {
        switch (i) {
            case 1:
                return 11;
            case 2:
                return new GregorianCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            Calendar chosen = Calendar.getInstance();
            chosen.set(values[0], values[1], values[2], values[3], values[4], values[5]);
            chosen.set(Calendar.MILLISECOND, 0);
            options.timeSelectListener.onTimeSelect(chosen.getTime(), v);
        }
    }
}
