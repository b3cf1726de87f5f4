/*
 * List adapter for the home quick-entry grid: each WbItem supplies a name, an icon resource and a
 * flag that shows or hides a tag badge.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;

import java.util.List;

public class HomeFastEntranceAdapter extends BaseQuickAdapter<WbItem, BaseViewHolder> {
    public HomeFastEntranceAdapter(List<WbItem> wbItemList) {
        super(R.layout.main_item_fast_entrance_view, wbItemList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WbItem wbItem) {
        baseViewHolder.setText(R.id.tv_name, wbItem.getName());
        baseViewHolder.setImageResource(R.id.iv_icon, wbItem.getIconRes());
        // The iv_tag badge is hidden unless haveUpcoming() is true.
        baseViewHolder.setGone(R.id.iv_tag, !wbItem.haveUpcoming());
    }
}
