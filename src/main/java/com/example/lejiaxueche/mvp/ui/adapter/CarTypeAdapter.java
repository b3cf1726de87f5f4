package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.CarTypeBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * The question banks to choose from: licence classes (type 0) with icon, name and classes, and
 * professional banks (type 1) by name. The chosen one, by position, is drawn highlighted.
 */
public class CarTypeAdapter extends BaseMultiItemQuickAdapter<CarTypeBean, BaseViewHolder> {
    private Context context;
    private int index;

    public CarTypeAdapter(Context context, List<CarTypeBean> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_car_type);
        addItemType(1, R.layout.item_car_type_text);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Redraws every item so the previous choice loses its highlight.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean item) {
        boolean chosen = helper.getAdapterPosition() == index;
        helper.setText(R.id.tv_car_type_name, item.getName());
        helper.setTextColor(R.id.tv_car_type_name, ArmsUtils.getColor(context,
                chosen ? R.color.colorPrimary : R.color.textColor_333333));
        helper.setBackgroundResource(R.id.ll_car_type,
                chosen ? R.drawable.shape_with_orange_stroke_corner8 : R.drawable.ui_bg_color_surface_8);
        if (item.getItemType() == 0) {
            helper.setImageResource(R.id.iv_car_type_icon, item.getIcon());
            helper.setText(R.id.tv_car_type_desc, item.getDesc());
        }
    }
}
