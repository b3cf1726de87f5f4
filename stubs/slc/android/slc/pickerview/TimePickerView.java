// Stand-in for the android.slc MVVM framework (its date picker): year, month and day wheels in a given parent view.
package android.slc.pickerview;

import android.content.Context;
import android.slc.pickerview.listener.OnTimeSelectListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * The wheels go into the view tagged "timepicker" inside the parent view (android:tag in the
 * layout), or at the end of the parent view when there is none. The picked day always lies in the
 * range; {@link #returnData()} hands it to the listener.
 */
public class TimePickerView {

    private static final String TAG_TIME_PICKER = "timepicker";
    private static final int DEFAULT_YEARS_AROUND = 100;

    private final OnTimeSelectListener onTimeSelectListener;
    private final ViewGroup parentView;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    TimePickerView(TimePickerBuilder builder) {
        if (builder.parentView == null) {
            throw new IllegalStateException("TimePickerBuilder.setParentView was not called");
        }
        onTimeSelectListener = builder.onTimeSelectListener;
        parentView = builder.parentView;
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        startDate = builder.startDate != null ? builder.startDate : yearsFrom(date, -DEFAULT_YEARS_AROUND);
        endDate = builder.endDate != null ? builder.endDate : yearsFrom(date, DEFAULT_YEARS_AROUND);

        Context context = parentView.getContext();
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = addPicker(context, wheels);
        monthPicker = addPicker(context, wheels);
        dayPicker = addPicker(context, wheels);
        View tagged = parentView.findViewWithTag(TAG_TIME_PICKER);
        ViewGroup target = tagged instanceof ViewGroup ? (ViewGroup) tagged : parentView;
        target.addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setRange(yearPicker, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR));
        NumberPicker.OnValueChangeListener onValueChangeListener = (picker, oldVal, newVal) -> updateRanges();
        yearPicker.setOnValueChangedListener(onValueChangeListener);
        monthPicker.setOnValueChangedListener(onValueChangeListener);
        setDate(date);
    }

    /**
     * Sends the picked date (at the start of its day) to the listener.
     */
    public void returnData() {
        if (onTimeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
            onTimeSelectListener.onTimeSelect(calendar.getTime(), parentView);
        }
    }

    private void setDate(Calendar date) {
        Calendar clamped = date.before(startDate) ? startDate : date.after(endDate) ? endDate : date;
        yearPicker.setValue(clamped.get(Calendar.YEAR));
        updateRanges();
        monthPicker.setValue(clamped.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(clamped.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Keeps the month and day wheels within the range for the picked year and month.
     */
    private void updateRanges() {
        int year = yearPicker.getValue();
        boolean firstYear = year == startDate.get(Calendar.YEAR);
        boolean lastYear = year == endDate.get(Calendar.YEAR);
        setRange(monthPicker, firstYear ? startDate.get(Calendar.MONTH) + 1 : 1,
                lastYear ? endDate.get(Calendar.MONTH) + 1 : 12);

        int month = monthPicker.getValue();
        Calendar monthStart = Calendar.getInstance();
        monthStart.clear();
        monthStart.set(year, month - 1, 1);
        boolean firstMonth = firstYear && month == startDate.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == endDate.get(Calendar.MONTH) + 1;
        setRange(dayPicker, firstMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? endDate.get(Calendar.DAY_OF_MONTH) : monthStart.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        int value = Math.max(min, Math.min(max, picker.getValue()));
        // The bounds are changed in the order that never puts the minimum above the maximum.
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        picker.setValue(value);
    }

    private static NumberPicker addPicker(Context context, LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static Calendar yearsFrom(Calendar date, int years) {
        Calendar calendar = (Calendar) date.clone();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }
}
