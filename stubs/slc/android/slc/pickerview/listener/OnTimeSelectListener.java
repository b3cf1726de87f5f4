// Stand-in for the android.slc MVVM framework (its date picker): receives the picked date.
package android.slc.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
