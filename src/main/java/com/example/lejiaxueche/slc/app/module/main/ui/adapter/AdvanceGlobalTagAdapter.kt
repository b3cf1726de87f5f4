/*
 * Adapter that lists WbItem entries as tag rows in main_item_advance_global_tag_view.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lejiaxueche.R
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem

class AdvanceGlobalTagAdapter(data: MutableList<WbItem>) :
    BaseQuickAdapter<WbItem, BaseViewHolder>(R.layout.main_item_advance_global_tag_view, data) {
    override fun convert(holder: BaseViewHolder, item: WbItem) {
        // Each row shows only the item's name; no other WbItem field is read.
        holder.setText(R.id.tv_tag_text, item.name)
    }
}
