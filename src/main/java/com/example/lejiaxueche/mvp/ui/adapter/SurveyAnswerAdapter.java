/*
 * Binds survey answer beans to rows in a list, each row showing the answer text and a checkbox.
 * Checked state comes from two sources together: the bean's own selected flag and the single
 * position stored through setPosition. Taps on the checkbox are reported as child clicks, so the
 * screen's handler can update the bean and call setPosition.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.SurveyAnswerBean;

import java.util.List;

public class SurveyAnswerAdapter extends BaseQuickAdapter<SurveyAnswerBean,BaseViewHolder> {

    private Context context;

    /**
     * Starts at -1, which matches no adapter position, so no box is checked until setPosition is
     * called.
     */
    private int position = -1;

    public SurveyAnswerAdapter(Context context,List<SurveyAnswerBean> datas) {
        super(R.layout.item_survey_answer_singel,datas);
        this.context = context;
        addChildClickViewIds(R.id.CB_button);

    }

    /**
     * Stores the chosen row and rebinds every row, so the previously checked box is cleared as
     * well.
     */
    public void setPosition(int position){
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SurveyAnswerBean item) {
        CheckBox button = helper.getView(R.id.CB_button);
        helper.setText(R.id.tv_answer,item.getAnswerName());


        // Both conditions must hold, so a bean still flagged selected stays unchecked unless its
        // row is the stored position; the else branch also resets recycled checkboxes.
        if(item.isSelected() && position == helper.getAdapterPosition()){
            button.setChecked(true);
        }else {
            button.setChecked(false);
        }
    }
}
