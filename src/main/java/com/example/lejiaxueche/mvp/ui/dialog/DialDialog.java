/*
 * Shows the given phone numbers in a vertical list at the bottom of the screen. Tapping a number
 * opens the system dialer with it filled in, and a cancel button closes the list. onCreate sizes
 * the window and calls initViewStyle, which builds the RecyclerView with the inner DialAdapter
 * over the same list the click handler indexes into. The list is only read, never changed here.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;

import java.util.List;

/**
 * 选择号码拨号的Dialog
 */
public class DialDialog extends Dialog {
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Shared by the adapter and the click handler: the tapped position indexes straight into it,
     * so both must see the same list.
     */
    private List<String> list;
    private Button button;

    public DialDialog(Context context, List<String> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dial_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The width is 0.9 of the screen width, truncated. For example, 1080 px gives 972 px. The
        // window is then pinned to the bottom edge.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕x的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        initViewStyle();
    }

    private void initViewStyle() {
        button = findViewById(R.id.btn_cancel);
        recyclerView = findViewById(R.id.rv_phone);
        // Tells the RecyclerView its size does not depend on the adapter contents, so changes to
        // the items do not trigger a re-measure of the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(context, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(gridItemDecoration);
        DialAdapter dialAdapter = new DialAdapter(list);
        recyclerView.setAdapter(dialAdapter);
        dialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The number is appended to "tel:" as is. ACTION_DIAL only opens the dialer with
                // the number filled in and places no call, so no call permission is involved. The
                // dialog stays open after the tap.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(position)));
                context.startActivity(dialIntent);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog. No callback is involved.
                dismiss();
            }
        });
    }

    /**
     * Binds each number string to tv_content in item_single_center_string, one row per list entry,
     * in list order.
     */
    public class DialAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DialAdapter(List<String> data) {
            super(R.layout.item_single_center_string, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            holder.setText(R.id.tv_content, s);
        }
    }
}
