// Stand-in for the android.slc MVVM framework (its date picker): the settings of a date picker.
package android.slc.pickerview;

import android.content.Context;
import android.slc.pickerview.listener.OnTimeSelectListener;
import android.view.ViewGroup;

import java.util.Calendar;

public class TimePickerBuilder {

    final Context context;
    final OnTimeSelectListener onTimeSelectListener;
    ViewGroup parentView;
    Calendar date;
    Calendar startDate;
    Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener onTimeSelectListener) {
        this.context = context;
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * Where the picker's wheels go (see {@link TimePickerView}).
     */
    public TimePickerBuilder setParentView(ViewGroup parentView) {
        this.parentView = parentView;
        return this;
    }

    /**
     * The date shown first; today when not set.
     */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * The first and last dates that can be picked.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
