/*
 * Lists income records, one row per MyIncomeBean, showing its remarks as the type, its creation
 * time string and the income amount.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.MyIncomeBean;

import java.util.List;

public class MyIncomeAdapter extends BaseQuickAdapter<MyIncomeBean, BaseViewHolder> {


    private Context context;



    public MyIncomeAdapter(Context context, List<MyIncomeBean> MyIncomeBeanList) {
        super(R.layout.layout_item_with_draw_detail, MyIncomeBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyIncomeBean orderBean) {
        baseViewHolder.setText(R.id.tv_type,orderBean.getRemarks());
        baseViewHolder.setText(R.id.tv_time,orderBean.getCreateTimeStr());
        // The amount is printed as-is between "+" and "元", e.g. 12.5 shows as "+12.5元".
        baseViewHolder.setText(R.id.tv_money,"+"+orderBean.getIncomeMoney()+"元");
    }
}
