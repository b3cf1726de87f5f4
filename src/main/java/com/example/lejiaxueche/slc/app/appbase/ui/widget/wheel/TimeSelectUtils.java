/*
 * Shows date or time pickers in a bottom-sheet dialog that has default positive and negative
 * buttons. Each overload builds a TimePickerView on its own parent view, makes that view the
 * dialog content, and calls returnData only when the positive button is pressed, so the select
 * listener hears nothing on any other button. The sheet callback forces the expanded state when a
 * drag starts and cancels the dialog once the sheet is hidden. The third overload adds a two-entry
 * wheel filled with the app_label_am and app_label_pm strings, and its choice goes to a separate
 * listener.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.widget.wheel;

import android.content.Context;
import android.content.DialogInterface;
import android.slc.pickerview.TimePickerBuilder;
import android.slc.pickerview.TimePickerView;
import android.slc.pickerview.adapter.ArrayWheelAdapter;
import android.slc.pickerview.listener.OnTimeSelectListener;
import android.slc.slcdialog.SlcPopup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.StringUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.lejiaxueche.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.SlcBottomSheetAlertDialog;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Static helpers only; each call builds a new picker and a new dialog, and nothing is kept between
 * calls.
 */
public class TimeSelectUtils {

    /**
     * 选择日期
     *
     */
    public static void showSelectDateDialog(Context context, Calendar startDate, Calendar endDate, OnTimeSelectListener onTimeSelectListener) {

        // The picker is given parentView, which already holds the item_my_time_picker_select
        // layout, and the same FrameLayout then becomes the dialog content.
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parentView = new FrameLayout(context);
        parentView.addView(inflater.inflate(R.layout.item_my_time_picker_select, null));

        // The range runs from startDate to endDate and the picker opens on endDate, so the latest
        // allowed date is preselected.
        TimePickerView timePickerView = new TimePickerBuilder(
                context,
                onTimeSelectListener
        )
                .setParentView(parentView)
                .setRangDate(
                        startDate,
                        endDate
                )
                .setDate(endDate)
                .build();

        new SlcPopup.BottomNativeAlertDialogBuilder(context)
                .setView(parentView)
                .setCancelable(true)
                .setBottomSheetCallback(new SlcBottomSheetAlertDialog.SlcBottomSheetAlertDialogCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Keep the sheet expanded while dragging; cancel the dialog once it is hidden
                        if (bottomSheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams()).getBehavior()).setState(BottomSheetBehavior.STATE_EXPANDED);
                            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                // Cancelling rather than dismissing lets the dialog's cancel
                                // handling run, just as it would for a back press.
                                SlcBottomSheetAlertDialog bottomSheetAlertDialog = sheetAlertDialogWr.get();
                                bottomSheetAlertDialog.cancel();
                            }
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                })
                .setDefPositiveAndNegativeButton()
                .setOnClickListener((dialog, which) -> {
                    // returnData makes the picker report its current selection to the
                    // OnTimeSelectListener; for any other button that listener is not called.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        timePickerView.returnData();
                    }
                })
                .create()
                .show();
    }

    /**
     * 选择日期
     *
     */
    public static void showSelectDateDialog(Context context, TimePickerBuilder builder) {

        // Same flow as the range overload, but the caller's builder already holds the listener,
        // range and start date; setParentView is applied here, so any parent already set on the
        // builder is replaced.
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parentView = new FrameLayout(context);
        parentView.addView(inflater.inflate(R.layout.item_my_time_picker_select, null));

        TimePickerView timePickerView = builder.setParentView(parentView).build();

        new SlcPopup.BottomNativeAlertDialogBuilder(context)
                .setView(parentView)
                .setCancelable(true)
                .setBottomSheetCallback(new SlcBottomSheetAlertDialog.SlcBottomSheetAlertDialogCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Keep the sheet expanded while dragging; cancel the dialog once it is hidden
                        if (bottomSheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams()).getBehavior()).setState(BottomSheetBehavior.STATE_EXPANDED);
                            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                SlcBottomSheetAlertDialog bottomSheetAlertDialog = sheetAlertDialogWr.get();
                                bottomSheetAlertDialog.cancel();
                            }
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                })
                .setDefPositiveAndNegativeButton()
                .setOnClickListener((dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        timePickerView.returnData();
                    }
                })
                .create()
                .show();
    }

    /**
     * 选择日期
     *
     */
    public static void showSelectDateDialog(
            Context context,
            TimePickerBuilder builder,
            OnItemSelectedAnnexListener apSelectedListener
    ) {

        // Here the whole app_dialog_select_ap_date layout, cast to LinearLayout, is the parent
        // view; it must also contain wv_ap, which is looked up after the picker is built.
        LinearLayout parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.app_dialog_select_ap_date, null);

        TimePickerView timePickerView = builder.setParentView(parentView).build();

        WheelView wvAp = parentView.findViewById(R.id.wv_ap);
        // Non-cyclic so the two entries do not repeat while scrolling.
        wvAp.setTextSize(14f);
        wvAp.setLineSpacingMultiplier(1.8f);
        wvAp.setCyclic(false);

        // Index 0 is the AM label and index 1 the PM label; getCurrentIndex and the selection
        // callback use these indices.
        ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<>(Arrays.asList(
                StringUtils.getString(R.string.app_label_am),
                StringUtils.getString(R.string.app_label_pm)
        ));

        wvAp.setAdapter(wheelAdapter);
        wvAp.setOnItemSelectedListener(apSelectedListener);
        // The wheel reports each change straight to apSelectedListener, not on the positive
        // button, and opens on the index that listener returns, so 1 opens on the PM entry.
        wvAp.setCurrentItem(apSelectedListener.getCurrentIndex());

        new SlcPopup.BottomNativeAlertDialogBuilder(context)
                .setView(parentView)
                .setCancelable(true)
                .setBottomSheetCallback(new SlcBottomSheetAlertDialog.SlcBottomSheetAlertDialogCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Keep the sheet expanded while dragging; cancel the dialog once it is hidden
                        if (bottomSheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams()).getBehavior()).setState(BottomSheetBehavior.STATE_EXPANDED);
                            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                SlcBottomSheetAlertDialog bottomSheetAlertDialog = sheetAlertDialogWr.get();
                                bottomSheetAlertDialog.cancel();
                            }
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                })
                .setDefPositiveAndNegativeButton()
                .setOnClickListener((dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        timePickerView.returnData();
                    }
                })
                .create()
                .show();
    }

    /**
     * OnItemSelectedAnnexListener
     * 增加获取当前选中项的下标
     */
    public interface OnItemSelectedAnnexListener extends OnItemSelectedListener {
        /**
         * Should lie within the wheel's two entries, 0 or 1, since the wheel opens on this index.
         */
        int getCurrentIndex();
    }

}
