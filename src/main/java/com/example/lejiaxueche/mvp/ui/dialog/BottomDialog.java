/*
 * Builds a full-width bottom sheet from a list of option strings, with one inflated row per entry
 * under an optional title. The constructor only stores its inputs. onCreate sizes and places the
 * window and then calls initView to build the rows, so the list, title and listener are read once,
 * when the dialog is first created. Each row passes the dialog and its own index to ItemClick, and
 * that listener decides whether to dismiss. The cancel row, when shown, dismisses directly, and a
 * touch outside also closes the sheet.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lejiaxueche.R;

import java.util.List;

/**
 * 底部选项框: one row per option at the bottom of the screen, an optional title and an optional
 * cancel row. A tap on an option goes to the listener with its index; the listener closes the
 * dialog.
 */
public class BottomDialog extends Dialog {
    private Context context;
    /**
     * Read with size(), so it must be non-null. An empty list gives no rows, and the index passed
     * to ItemClick is the position in this list.
     */
    private List<String> items;
    private String title;
    private ItemClick itemClick;
    /**
     * False hides the cancel row, leaving an outside touch or Back as the ways to close without
     * choosing.
     */
    private boolean showCancel;

    public BottomDialog(Context context, List<String> items, String title, ItemClick itemClick, boolean showCancel) {
        super(context, R.style.dialogTransparent);
        this.context = context;
        this.items = items;
        this.title = title;
        this.itemClick = itemClick;
        this.showCancel = showCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is set to the full screen width so the sheet spans edge to edge, and its
        // height follows the layout.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_bottom_title);
        LinearLayout llItems = findViewById(R.id.ll_bottom_items);
        TextView tvCancel = findViewById(R.id.tv_bottom_cancel);
        // A null title and an empty title both hide the title view.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < items.size(); i++) {
            // Each row is inflated with the container as parent but not attached, so it keeps its
            // layout params; addView attaches it below.
            TextView tvItem = (TextView) inflater.inflate(R.layout.item_bottom_dialog, llItems, false);
            tvItem.setText(items.get(i));
            // The index is copied to a final local because the lambda cannot capture the changing
            // loop counter, and each row keeps its own index.
            final int position = i;
            tvItem.setOnClickListener(v -> itemClick.onItemClick(BottomDialog.this, position));
            llItems.addView(tvItem);
        }
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // The listener is set even when the row is hidden, since a gone view receives no taps.
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public interface ItemClick {
        void onItemClick(Dialog dialog, int position);
    }
}
