/*
 * Renders a selectable list of quick-withdrawal options. Each FastWithDrawBean row shows its text.
 * The row whose adapter position equals the stored selection gets an orange filled background with
 * white text, and every other row gets an orange outline with black text. Callers change the
 * selection through setPosition, which rebinds all rows so the old choice loses its highlight.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.mine.FastWithDrawBean;
import com.example.lejiaxueche.mvp.model.bean.mine.WithDrawRecordBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * 显示快速提现或提现记录
 */
public class FastWithDrawAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    /**
     * Selected row index; -1 matches no adapter position, so nothing is highlighted until
     * setPosition is called.
     */
    private int position = -1;

    public int getPosition() {
        return position;
    }

    public FastWithDrawAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setPosition(int position) {
        this.position = position;
        // A full refresh is needed because both the newly chosen row and the previously chosen row
        // must be rebound with their new styles.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof FastWithDrawBean) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView tv_text = helper.getView(R.id.tv_text);
            tv_text.setText(((FastWithDrawBean) item).getShowText());
            if (position == helper.getAdapterPosition()) {
                tv_text.setTextColor(ArmsUtils.getColor(context, R.color.white));

                rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_orange_with_corner5));
            } else {
                tv_text.setTextColor(ArmsUtils.getColor(context, R.color.black));
                rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_with_orange_stroke_corner5));
            }
        } else if (item instanceof WithDrawRecordBean) {

        }
    }
}
