/*
 * Lists past exam results with a 1-based row number, the exam time, a score coloured by pass mark,
 * and the right and wrong answer counts.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ScoreListBean;

import java.util.List;

public class ScoreListAdapter extends BaseQuickAdapter<ScoreListBean, BaseViewHolder> {
    private Context context;

    public ScoreListAdapter(Context context, @Nullable List<ScoreListBean> data) {
        super(R.layout.item_score_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreListBean item) {
        // Evaluation runs left to right, so the position and 1 are added first and then turned
        // into text. Position 0 shows "1".
        helper.setText(R.id.tv_exam_position, helper.getAdapterPosition() + 1 + "");
        helper.setText(R.id.tv_examTime, item.getExamTime());
        SpannableString spannable = new SpannableString(item.getScore() + "分");
        // parseInt throws NumberFormatException on a non-integer score such as "92.5". Scores
        // below 90 are red, and 90 and above use c8.
        if (Integer.parseInt(item.getScore()) < 90) {
            // The span ends at length - 1, so only the digits are coloured and 分 keeps the default
            // colour. For "85分" it covers indices 0 and 1, which is "85".
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 0, spannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c8)), 0, spannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_score, spannable);
        helper.setText(R.id.tv_rightCount, item.getRightCount());
        helper.setText(R.id.tv_errorCount, item.getErrorCount());
    }
}
