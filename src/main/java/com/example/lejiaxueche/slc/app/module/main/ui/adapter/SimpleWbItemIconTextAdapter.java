/*
 * List adapter that shows a WbItem's name and icon, loading the icon as an animated GIF through
 * Glide when its resource entry name contains "gif" and setting it as a plain image resource
 * otherwise.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.adapter;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;

import java.util.List;
import java.util.Objects;

public class SimpleWbItemIconTextAdapter extends BaseQuickAdapter<WbItem, BaseViewHolder> {

    public SimpleWbItemIconTextAdapter(List<WbItem> data) {
        super(R.layout.main_item_simple_wb_item_icon_text_view, data);
    }

    /**
     * Lets callers use another layout; it must still contain tv_name and iv_icon for convert to
     * work.
     */
    public SimpleWbItemIconTextAdapter(int layoutResId, List<WbItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WbItem wbItem) {
        baseViewHolder.setText(R.id.tv_name, wbItem.getName());
        // The choice is made by resource name: an entry named like icon_gif takes the Glide GIF
        // path. getResourceEntryName throws Resources.NotFoundException if the id is not a valid
        // resource.
        if (Utils.getApp().getResources().getResourceEntryName(wbItem.getIconRes()).contains("gif")) {
            Glide.with(baseViewHolder.itemView)
                    .asGif()
                    .load(wbItem.getIconRes())
                    .into(Objects.requireNonNull(baseViewHolder.<android.widget.ImageView>findView(R.id.iv_icon)));
        } else {
            baseViewHolder.setImageResource(R.id.iv_icon, wbItem.getIconRes());
        }
    }
}
