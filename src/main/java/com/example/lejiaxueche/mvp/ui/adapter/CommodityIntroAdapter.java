/*
 * Renders each name and description pair as a single bullet line of text in item_comodity_intro;
 * no click targets are registered.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.NormalDescItemBean;

import java.util.List;

public class CommodityIntroAdapter extends BaseQuickAdapter<NormalDescItemBean, BaseViewHolder> {
    private Context context;

    public CommodityIntroAdapter(Context context, @Nullable List<NormalDescItemBean> data) {
        super(R.layout.item_comodity_intro, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalDescItemBean item) {
        // Name and description are joined after a middle-dot bullet with a full-width colon,
        // giving "· name：desc"; string concatenation turns a null value into the text "null".
        helper.setText(R.id.tv_commodity_id,"· "+item.getName()+"："+item.getDesc());
    }
}
