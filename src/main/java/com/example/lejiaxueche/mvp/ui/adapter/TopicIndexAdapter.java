/*
 * Draws the numbered index grid of topics, styling each cell by answer status and by whether it is
 * the current cell. The two position fields are shared with the notify methods, and convert reads
 * them whenever a row is bound. Each notify method sets one field and rebinds only that single
 * row. Both fields start at 0, so row 0 gets the selected style until notifyCurPosition moves it.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.TopicStatusBean;

import java.util.List;

public class TopicIndexAdapter  extends BaseQuickAdapter<TopicStatusBean, BaseViewHolder> {

    private Context context;
    private int curPosition;
    private int prePosition;

    public TopicIndexAdapter(Context context, List<TopicStatusBean> data) {
        super(R.layout.item_topic_index, data);
        this.context = context;
        // Taps on the number cell are delivered as child clicks for tv_id.
        addChildClickViewIds(R.id.tv_id);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicStatusBean item) {

        // Ids are zero-based strings shown one-based: "0" displays as "1". A non-numeric id makes
        // parseInt throw NumberFormatException.
        helper.setText(R.id.tv_id, String.valueOf(Integer.parseInt(item.getId())+1));
        // Inside each branch, an empty getRight() means unanswered, "1" means right and "2" means
        // wrong. Any other value sets neither background nor colour, so the recycled view's style
        // stays.
        if(curPosition == helper.getAdapterPosition()){
            if(TextUtils.isEmpty(item.getRight())){
                helper.setBackgroundResource(R.id.tv_id,R.drawable.bg_topic_no_is_select);
                helper.setTextColor(R.id.tv_id, Color.parseColor("#999999"));
            }else if(TextUtils.equals(item.getRight(),"1")){
                helper.setBackgroundResource(R.id.tv_id,R.drawable.bg_topic_ok_is_select);
                helper.setTextColor(R.id.tv_id, Color.parseColor("#fac600"));
            }else if(TextUtils.equals(item.getRight(),"2")){
                helper.setBackgroundResource(R.id.tv_id,R.drawable.bg_topic_wrong_is_select);
                helper.setTextColor(R.id.tv_id, Color.parseColor("#f46b6b"));
            }

        }else if(prePosition == helper.getAdapterPosition()){
            if(TextUtils.isEmpty(item.getRight())){
                helper.setBackgroundResource(R.id.tv_id,R.drawable.bg_topic_no_not_select);
                helper.setTextColor(R.id.tv_id, Color.parseColor("#CCCCCC"));
            }else if(TextUtils.equals(item.getRight(),"1")){
                helper.setBackgroundResource(R.id.tv_id,R.drawable.bg_topic_ok_not_select);
                helper.setTextColor(R.id.tv_id, Color.parseColor("#fac600"));
            }else if(TextUtils.equals(item.getRight(),"2")){
                helper.setBackgroundResource(R.id.tv_id,R.drawable.bg_topic_wrong_not_select);
                helper.setTextColor(R.id.tv_id, Color.parseColor("#f46b6b"));
            }
        }else{
            if(TextUtils.isEmpty(item.getRight())){
                helper.setBackgroundResource(R.id.tv_id,R.drawable.bg_topic_no_not_select);
                helper.setTextColor(R.id.tv_id, Color.parseColor("#CCCCCC"));
            }else if(TextUtils.equals(item.getRight(),"1")){
                helper.setBackgroundResource(R.id.tv_id,R.drawable.bg_topic_ok_not_select);
                helper.setTextColor(R.id.tv_id, Color.parseColor("#fac600"));
            }else if(TextUtils.equals(item.getRight(),"2")){
                helper.setBackgroundResource(R.id.tv_id,R.drawable.bg_topic_wrong_not_select);
                helper.setTextColor(R.id.tv_id, Color.parseColor("#f46b6b"));
            }
        }
    }

    /**
     * Only the given row is rebound. To move the highlight, the old row also has to be refreshed,
     * usually through notifyPrePosition, or it keeps its selected style.
     */
    public void notifyCurPosition(int position){
        curPosition = position;
        notifyItemChanged(position);
    }

    public void notifyPrePosition(int position){
        prePosition = position;
        notifyItemChanged(position);
    }
}
