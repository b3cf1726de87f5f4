/*
 * Shows a list of practice detail entries in a full-screen dialog anchored to the bottom. onCreate
 * sizes the window and calls initView, which takes the title from the first entry, copies each
 * entry's content string into list and hands that list to a LabelAdapter on a vertical
 * RecyclerView. Tapping the R.id.view area or touching outside the dialog closes it.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.mvp.ui.adapter.LabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class PracticalDetailsDialog extends Dialog {
    private Context context;
    private TextView tv_title;
    private View view;
    private RecyclerView recyclerView;
    /**
     * Must hold at least one entry, since the title is read from index 0 and an empty list throws
     * when the dialog is created.
     */
    private List<PracticeItemBean.OtherAttrListBean.ListBean> listBeans;
    /**
     * Content strings in the same order as listBeans, appended by initView and shown one row each.
     */
    private List<String> list = new ArrayList<>();

    public PracticalDetailsDialog(Context context, List<PracticeItemBean.OtherAttrListBean.ListBean> listBeans) {
        super(context);
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_practical_details);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        this.setCanceledOnTouchOutside(true);
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Full width and height with a transparent background, so the layout alone decides how
        // much of the screen its panel covers at the bottom.
        dialogWindow.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        view = findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PracticalDetailsDialog.this.dismiss();
            }
        });
        tv_title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rv_content);
        tv_title.setText(listBeans.get(0).getTitle());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        for (int i = 0; i < listBeans.size(); i++) {
            list.add(listBeans.get(i).getContent());
        }
        recyclerView.setAdapter(new LabelAdapter<>(context, R.layout.item_long_distance_training, list));
    }
}
