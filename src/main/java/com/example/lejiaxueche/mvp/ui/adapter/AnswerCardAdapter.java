/*
 * Renders an answer-card grid whose items are either plain strings or AnswerCardBean objects,
 * tinting bean text by correctness and highlighting one cell. The host moves the highlight through
 * notifyCurPosition and notifyPrePosition. Each stores an index and redraws only that row. convert
 * then compares every row's adapter position with the stored indexes to choose its background.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.AnswerCardBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class AnswerCardAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Index of the highlighted cell. It defaults to 0, so the first cell is highlighted before
     * notifyCurPosition is ever called.
     */
    private int curPosition;
    private Context context;

    private int prePosition;

    /**
     * Only the new index is redrawn. The previously highlighted row keeps its blue background
     * until it is rebound, which notifyPrePosition does for the old index.
     */
    public void notifyCurPosition(int currentQuestionIndex) {
        this.curPosition = currentQuestionIndex;
        notifyItemChanged(this.curPosition);
    }

    public void notifyPrePosition(int recordPrePosition) {
        this.prePosition = recordPrePosition;
        notifyItemChanged(this.prePosition);
    }

    public AnswerCardAdapter(Context context, int layoutResId, List<T> mDataSource) {
        super(layoutResId, mDataSource);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView tvCard = helper.getView(R.id.tv_card);
            if (item instanceof String) {
                helper.setText(R.id.tv_card, (String) item);
            } else if (item instanceof AnswerCardBean) {
                tvCard.setText(((AnswerCardBean) item).getAnswer());
                if (((AnswerCardBean) item).isCorrect()) {
                    tvCard.setTextColor(ArmsUtils.getColor(context, R.color.simulator_topic));
                } else {
                    tvCard.setTextColor(ArmsUtils.getColor(context, R.color.simulate_red));
                }

                // The current cell gets a blue background. If it is not yet done, its text is also
                // made white, which overrides the correctness colour set just above. The
                // prePosition branch and the default branch both reset the background to white.
                if (this.curPosition==helper.getAdapterPosition()){
                    tvCard.setBackgroundColor(ArmsUtils.getColor(context,R.color.simulator_card_blue2));
                    if (!((AnswerCardBean) item).isHasDone()){
                        tvCard.setTextColor(ArmsUtils.getColor(context,R.color.white));
                    }
                }else if (this.prePosition==helper.getAdapterPosition()){
                    tvCard.setBackgroundColor(ArmsUtils.getColor(context,R.color.white));
                }else{
                    tvCard.setBackgroundColor(ArmsUtils.getColor(context,R.color.white));
                }
            }

    }
}
