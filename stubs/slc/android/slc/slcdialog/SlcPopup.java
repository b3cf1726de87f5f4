// Stand-in for the android.slc MVVM framework: builders of its pop-up dialogs.
package android.slc.slcdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.SlcBottomSheetAlertDialog;

public final class SlcPopup {

    private SlcPopup() {
    }

    /**
     * Builds a {@link SlcBottomSheetAlertDialog}.
     */
    public static class BottomNativeAlertDialogBuilder {
        private final Context context;
        private View view;
        private boolean cancelable = true;
        private SlcBottomSheetAlertDialog.SlcBottomSheetAlertDialogCallback bottomSheetCallback;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener onClickListener;

        public BottomNativeAlertDialogBuilder(Context context) {
            this.context = context;
        }

        public BottomNativeAlertDialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public BottomNativeAlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BottomNativeAlertDialogBuilder setBottomSheetCallback(SlcBottomSheetAlertDialog.SlcBottomSheetAlertDialogCallback bottomSheetCallback) {
            this.bottomSheetCallback = bottomSheetCallback;
            return this;
        }

        /**
         * The platform's OK and Cancel buttons.
         */
        public BottomNativeAlertDialogBuilder setDefPositiveAndNegativeButton() {
            positiveText = context.getText(android.R.string.ok);
            negativeText = context.getText(android.R.string.cancel);
            return this;
        }

        /**
         * Receives the button clicks.
         */
        public BottomNativeAlertDialogBuilder setOnClickListener(DialogInterface.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public SlcBottomSheetAlertDialog create() {
            SlcBottomSheetAlertDialog dialog = new SlcBottomSheetAlertDialog(context, view, positiveText, negativeText,
                    onClickListener, bottomSheetCallback);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
