// Stand-in for XPopup: a popup whose content (getImplLayoutId) is shown in a plain Dialog,
// centred, or anchored at the bottom for BottomPopupView.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's content; 0 when the popup builds its views itself in onCreate. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest height of the content in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Called once, the first time the popup is shown, after its layout is inflated. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called after dismissing when the popup was built with isDestroyOnDismiss(true). */
    public void onDestroy() {
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        final Dialog d = new Dialog(getContext());
        dialog = d;
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this);
        d.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        if (!popupInfo.dismissOnBackPressed) {
            d.setCancelable(false);
        }
        d.setOnKeyListener((di, keyCode, event) -> {
            boolean handled = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                handled = onKeyDown(keyCode, event);
                if (!handled && keyCode == KeyEvent.KEYCODE_BACK && popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
            // Back is always handled here, so the dialog never cancels itself on it.
            return handled || keyCode == KeyEvent.KEYCODE_BACK;
        });
        d.setOnDismissListener(di -> {
            if (dialog != d) {
                return;
            }
            dialog = null;
            onDismiss();
            if (popupInfo.isDestroyOnDismiss) {
                onDestroy();
            }
        });
        Window window = d.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getResources().getDisplayMetrics().widthPixels;
        if (this instanceof BottomPopupView) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            window.setGravity(Gravity.CENTER);
            window.setLayout(width * 85 / 100, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (this instanceof BottomPopupView || popupInfo.popupAnimation == PopupAnimation.TranslateFromBottom) {
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        if (popupInfo.autoOpenSoftInput) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        d.show();
        post(this::onShow);
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                max = Math.min(max, size);
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
