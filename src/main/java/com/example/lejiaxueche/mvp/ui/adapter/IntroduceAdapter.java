/*
 * Supplies SponsorBean rows using the item_introduce_layout layout. Binding writes no item data
 * into the views, so each row shows the layout as inflated.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;

import java.util.List;

public class IntroduceAdapter extends BaseQuickAdapter<SponsorBean, BaseViewHolder> {


    private Context context;


    public IntroduceAdapter(Context context, List<SponsorBean> sponsorBeanList) {
        super(R.layout.item_introduce_layout, sponsorBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SponsorBean item) {

    }
}
