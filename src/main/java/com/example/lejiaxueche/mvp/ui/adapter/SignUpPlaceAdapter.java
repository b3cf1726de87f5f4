/*
 * Lists collection points with their name, distance in km and address, and highlights the one row
 * whose adapter position equals the stored position. setPosition moves the highlight by rebinding
 * every row.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SignUpPlaceAdapter extends BaseQuickAdapter<CollectionPointBean, BaseViewHolder> {
    private Context context;
    /**
     * The constructor overwrites this, so the first highlighted row is whatever index the caller
     * passes in. An index outside the list highlights nothing.
     */
    private int position = 0;

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public SignUpPlaceAdapter(Context context, int position, List<CollectionPointBean> collectionPointBeans) {
        super(R.layout.item_signupnow_place, collectionPointBeans);
        this.context = context;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionPointBean collectionPointBean) {
        LinearLayout rootView = helper.getView(R.id.rootView);
        helper.setText(R.id.tv_place_name, collectionPointBean.getRegisterName());
        // The distance is joined as returned, with km appended and no formatting of its own.
        helper.setText(R.id.tv_place_distance, collectionPointBean.getDistance() + "km");
        helper.setText(R.id.tv_place_address, collectionPointBean.getAddress());
        // Every background and text color is set in both branches, so a recycled holder never
        // keeps the highlight colors of another row. The selected row gets the primary background
        // with white text, and the others get white with dark and grey text.
        if (position == helper.getAdapterPosition()) {
            rootView.setBackgroundColor(ArmsUtils.getColor(context, R.color.colorPrimary));
            helper.setTextColor(R.id.tv_place_name, ArmsUtils.getColor(context, R.color.white));
            helper.setTextColor(R.id.tv_place_distance, ArmsUtils.getColor(context, R.color.white));
            helper.setTextColor(R.id.tv_place_address, ArmsUtils.getColor(context, R.color.white));
        } else {
            rootView.setBackgroundColor(ArmsUtils.getColor(context, R.color.white));
            helper.setTextColor(R.id.tv_place_name, ArmsUtils.getColor(context, R.color.color_333333));
            helper.setTextColor(R.id.tv_place_distance, ArmsUtils.getColor(context, R.color.textcolor_999999));
            helper.setTextColor(R.id.tv_place_address, ArmsUtils.getColor(context, R.color.textcolor_999999));
        }

    }
}
