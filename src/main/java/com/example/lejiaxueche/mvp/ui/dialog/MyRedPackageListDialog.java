/*
 * Lists claimed red packets in a vertical RecyclerView inside a centred dialog with a transparent
 * background and a close icon. initView hands the list passed to the constructor to
 * RedPackageCouponAdapter, together with the item_red_package_list row layout. A
 * GridItemDecoration drawing custom_divider is added to the list. No window size is set here, so
 * the window keeps the size its attributes already carry.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;
import com.example.lejiaxueche.mvp.ui.adapter.RedPackageCouponAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * 已领取红包的列表
 */
public class MyRedPackageListDialog extends Dialog {
    private Context context;
    private RecyclerView recyclerView;
    private RedPackageCouponAdapter redPackageCouponAdapter;
    private ImageView close;
    /**
     * Passed straight to the adapter; it is not read again here.
     */
    private List<RedPackageAwardListBean> redPackageAwardListBeans;

    public MyRedPackageListDialog(Context context, List<RedPackageAwardListBean> redPackageAwardListBeans) {
        super(context);
        this.context = context;
        this.redPackageAwardListBeans = redPackageAwardListBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_package_list);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        close = findViewById(R.id.iv_cancel);
        close.setOnClickListener(v -> dismiss());
        recyclerView = findViewById(R.id.rv_awards);
        redPackageCouponAdapter = new RedPackageCouponAdapter<RedPackageAwardListBean>(
                context, R.layout.item_red_package_list, redPackageAwardListBeans);
        // The decoration is given VERTICAL to match the vertical LinearLayoutManager set below,
        // and its drawable is then replaced with custom_divider.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(context, DividerItemDecoration.VERTICAL);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(context, R.drawable.custom_divider));
        recyclerView.addItemDecoration(gridItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(redPackageCouponAdapter);
    }
}
