// Stand-in for Android-PickerView: up to three independent option wheels; confirm reports the
// chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Only the independent wheels of setNPicker exist here; the library's linked setPicker, where
 * later wheels follow the earlier choice, has no counterpart.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** One wheel per non-null list, each moving on its own. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheelsLayout.removeAllViews();
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
            if (lists[i] != null) {
                final int index = i;
                WheelView wheel = addWheel();
                wheel.setAdapter(new ArrayWheelAdapter<>(lists[i]));
                wheel.setCurrentItem(selected[i]);
                wheel.setOnItemSelectedListener(item -> {
                    selected[index] = item;
                    if (options.optionsSelectChangeListener != null) {
                        options.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                    }
                });
                wheels[i] = wheel;
            }
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] chosen = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            selected[i] = chosen[i];
            if (wheels[i] != null) {
                wheels[i].setCurrentItem(chosen[i]);
                selected[i] = wheels[i].getCurrentItem();
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        }
    }
}
