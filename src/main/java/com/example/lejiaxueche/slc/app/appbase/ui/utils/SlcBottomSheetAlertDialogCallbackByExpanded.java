/*
 * Keeps a bottom sheet dialog's sheet fully expanded by snapping any drag back to the expanded
 * state, and cancels the dialog once the sheet is hidden. It acts only when the sheet view sits in
 * a CoordinatorLayout, because that is where its BottomSheetBehavior is read from.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.SlcBottomSheetAlertDialog;

public class SlcBottomSheetAlertDialogCallbackByExpanded extends SlcBottomSheetAlertDialog.SlcBottomSheetAlertDialogCallback {
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Without CoordinatorLayout params there is no behavior to read, so every state change is
        // ignored.
        if (bottomSheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) { //拖拽干扰
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams()).getBehavior();
                // Forcing the expanded state on each drag stops the user from pulling the sheet
                // partway down.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // A hidden sheet ends the whole dialog, taken from sheetAlertDialogWr, through
                // cancel().
                SlcBottomSheetAlertDialog bottomSheetAlertDialog = sheetAlertDialogWr.get();
                bottomSheetAlertDialog.cancel();
            }
        }
    }
}
