/*
 * A single-choice list of class types whose items are either NormalDescItemBean, showing its desc,
 * or plain strings. The row at the stored position is drawn as selected and every other row as
 * plain. setPosition changes the selection and redraws all rows, because the previously selected
 * row must also lose its styling.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.NormalDescItemBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class ChooseClassTypeAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    /**
     * Index of the selected row. It defaults to 0, so the first item starts selected.
     */
    private int position=0;
    private int layoutResId;
    public ChooseClassTypeAdapter(Context context, int layoutResId, List<T> mDataSource) {
        super(layoutResId, mDataSource);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public void setPosition(int position){
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView textView = helper.getView(R.id.tv_type);
        // The two item kinds use different selected styles. Beans get dark text on a yellow
        // gradient, and strings get white text on orange. Unselected rows of both kinds set the
        // background to null and use grey text, which resets recycled views.
        if (item instanceof NormalDescItemBean) {
            textView.setText(((NormalDescItemBean) item).getDesc());
            if(helper.getAdapterPosition()==position){
                textView.setTextColor(ArmsUtils.getColor(context, R.color.textColor_333333));

                textView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_gradient_yellow_with_right_corner40));
            }else{
                textView.setBackground(null);
                textView.setTextColor(ArmsUtils.getColor(context, R.color.textcolor_666666));
            }
        } else if (item instanceof String) {
            textView.setText((String) item);
            if(helper.getAdapterPosition()==position){
                textView.setTextColor(ArmsUtils.getColor(context, R.color.white));

                textView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner40));
            }else{
                textView.setBackground(null);
                textView.setTextColor(ArmsUtils.getColor(context, R.color.textcolor_666666));
            }
        }
    }
}
