// Stand-in for the android.slc MVVM framework: how a request callback reports itself (progress dialog, failure toast).
package android.slc.or;

import com.blankj.utilcode.util.StringUtils;

/**
 * Defaults: a toast on failure, no dialog, and a dialog (when shown) dismissed when the request
 * ends. Giving a dialog message turns the dialog on.
 */
public class SlcCallbackConfig {

    private final boolean showToast;
    private final int toastRes;
    private final boolean showDialog;
    private final String dialogMsg;
    private final int dialogMsgRes;
    private final boolean autoDismissDialog;

    private SlcCallbackConfig(Builder builder) {
        showToast = builder.showToast;
        toastRes = builder.toastRes;
        showDialog = builder.showDialog;
        dialogMsg = builder.dialogMsg;
        dialogMsgRes = builder.dialogMsgRes;
        autoDismissDialog = builder.autoDismissDialog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isShowToast() {
        return showToast;
    }

    /**
     * The string resource of the failure toast, or 0 for the failure's own message.
     */
    public int getToastRes() {
        return toastRes;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    /**
     * The dialog's message, or null for none.
     */
    public String getDialogMsg() {
        return dialogMsgRes != 0 ? StringUtils.getString(dialogMsgRes) : dialogMsg;
    }

    public boolean isAutoDismissDialog() {
        return autoDismissDialog;
    }

    public static class Builder {
        private boolean showToast = true;
        private int toastRes;
        private boolean showDialog;
        private String dialogMsg;
        private int dialogMsgRes;
        private boolean autoDismissDialog = true;

        public Builder showToast(boolean showToast) {
            this.showToast = showToast;
            return this;
        }

        public Builder setToastRes(int toastRes) {
            this.toastRes = toastRes;
            return this;
        }

        public Builder showDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public Builder setDialogMsg(String dialogMsg) {
            this.dialogMsg = dialogMsg;
            this.dialogMsgRes = 0;
            this.showDialog = true;
            return this;
        }

        public Builder setDialogMsg(int dialogMsgRes) {
            this.dialogMsgRes = dialogMsgRes;
            this.dialogMsg = null;
            this.showDialog = true;
            return this;
        }

        public Builder setIsAutoDismissDialog(boolean autoDismissDialog) {
            this.autoDismissDialog = autoDismissDialog;
            return this;
        }

        public SlcCallbackConfig build() {
            return new SlcCallbackConfig(this);
        }
    }
}
