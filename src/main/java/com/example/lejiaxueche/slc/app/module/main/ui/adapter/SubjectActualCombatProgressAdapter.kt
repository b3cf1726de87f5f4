/*
 * Shows each student progress entry as a tag reading its train item and count, tinted from a
 * palette built over five base colours. The palette is sized by item count and read by adapter
 * position when rows bind.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.adapter

import android.content.res.ColorStateList
import android.slc.commonlibrary.util.compat.SlcColorCompatUtils
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lejiaxueche.R
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean

class SubjectActualCombatProgressAdapter(data: MutableList<StuProgressBean.ListProBean>) :
    BaseQuickAdapter<StuProgressBean.ListProBean, BaseViewHolder>(
        R.layout.main_item_subject_actual_combat_progress_view,
        data
    ) {

    // Five colours are prepared while the list is still empty
    var colorList: IntArray = createColorList(if (itemCount == 0) 5 else itemCount)

    /**
     * Rebuilds the palette for the current item count; call it after the list changes size and
     * before rows bind, because convert indexes colorList by position.
     */
    fun notifyColor() {
        colorList = createColorList(itemCount)
    }

    private fun createColorList(count: Int): IntArray {
        // Asks the helper for count colours from red, orange, blue, green and purple, in that
        // order.
        return SlcColorCompatUtils.getColorByAverage(
            count,
            ColorUtils.getColor(R.color.ui_color_red1),
            ColorUtils.getColor(R.color.ui_color_orange2),
            ColorUtils.getColor(R.color.ui_color_blue1),
            ColorUtils.getColor(R.color.ui_color_green1),
            ColorUtils.getColor(R.color.ui_color_purple1)
        )
    }

    override fun convert(holder: BaseViewHolder, item: StuProgressBean.ListProBean) {
        val view = holder.getView<TextView>(R.id.tv_tag_text)
        view.text =
            StringUtils.getString(R.string.main_label_subject_actual_combat_progress, item.trainItem, item.count)

        // The tint follows row position, not the item, so a moved entry takes the colour of its
        // new slot.
        ViewCompat.setBackgroundTintList(
            view,
            ColorStateList.valueOf(colorList[holder.adapterPosition])
        )
    }
}
