/*
 * Shows a single-choice list of school names or profession names. The row whose adapter position
 * equals the stored selection gets a primary background with white text, and every other row gets
 * a white background with dark text.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.OnlineSignUpSchoolsBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ProfessionBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SchoolChangeAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    /**
     * The selected index, compared against helper.getAdapterPosition() in convert.
     */
    private int position;

    public void setPosition(int position) {
        // notifyDataSetChanged rebinds every row, so the old selection loses its highlight and the
        // new one gains it.
        this.position = position;
        notifyDataSetChanged();
    }

    public SchoolChangeAdapter(Context context, int position, @Nullable List<T> t) {
        super(R.layout.item_school_change, t);
        this.context = context;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, T t) {
        LinearLayout rootView = helper.getView(R.id.rootView);
        // Both branches set the background and the text colour, so a recycled row does not keep
        // another row's highlight.
        if (position == helper.getAdapterPosition()) {
            rootView.setBackgroundColor(ArmsUtils.getColor(context, R.color.colorPrimary));
            helper.setTextColor(R.id.tv_school_name, ArmsUtils.getColor(context, R.color.white));
        } else {
            rootView.setBackgroundColor(ArmsUtils.getColor(context, R.color.white));
            helper.setTextColor(R.id.tv_school_name, ArmsUtils.getColor(context, R.color.color_333333));
        }
        if (t instanceof OnlineSignUpSchoolsBean) {
            helper.setText(R.id.tv_school_name, ((OnlineSignUpSchoolsBean) t).getSchoolName());
        } else if (t instanceof ProfessionBean) {
            helper.setText(R.id.tv_school_name, ((ProfessionBean) t).getBusiTypeName());
        }
    }
}
