/*
 * Serves several tag-style lists by checking each item's runtime type in convert. Plain strings
 * fill tagText, and progress entries get rank-coloured tags. Attribute groups host a nested
 * horizontal LabelAdapter over their sub-list, and sub-list entries show a title with a divider.
 * The layout passed to the constructor must contain the views that the matching branch looks up.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class LabelAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Row count used by the ListBean branch to hide the last divider. With the default 0 the test
     * compares against -1 and never matches, so every divider stays visible.
     */
    public int size;

    private Context context;

    public void setSize(int size) {
        this.size = size;
    }

    public LabelAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        if (item instanceof String) {
            helper.setText(R.id.tagText, (String) item);
        } else if (item instanceof StuProgressBean.ListProBean) {
            // The first three positions get red, orange and pink backgrounds with white text;
            // position 3 onward falls back to the plain label style with dark text.
            if (helper.getAdapterPosition() == 0) {
                helper.setBackgroundResource(R.id.tagText, R.drawable.shape_red_with_corner20);
                helper.setTextColor(R.id.tagText, ArmsUtils.getColor(context, R.color.white));
            } else if (helper.getAdapterPosition() == 1) {
                helper.setBackgroundResource(R.id.tagText, R.drawable.shape_orange_with_corner20);
                helper.setTextColor(R.id.tagText, ArmsUtils.getColor(context, R.color.white));
            } else if (helper.getAdapterPosition() == 2) {
                helper.setBackgroundResource(R.id.tagText, R.drawable.shape_pink_with_corner20);
                helper.setTextColor(R.id.tagText, ArmsUtils.getColor(context, R.color.white));
            } else {
                helper.setBackgroundResource(R.id.tagText, R.drawable.background_lable);
                helper.setTextColor(R.id.tagText, ArmsUtils.getColor(context, R.color.textColor_333333));
            }
            // Fills the process_label format string with the training item and its count converted
            // to text.
            helper.setText(R.id.tagText, String.format(context.getResources().getString(R.string.process_label),
                    ((StuProgressBean.ListProBean) item).getTrainItem(), ((StuProgressBean.ListProBean) item).getCount() + ""));
        } else if (item instanceof PracticeItemBean.OtherAttrListBean) {
            helper.setText(R.id.tv_item, ((PracticeItemBean.OtherAttrListBean) item).getItem());
            RecyclerView recyclerView = helper.getView(R.id.rv_content);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            // The nested adapter uses item_text and receives ListBean entries, so its rows go
            // through the last branch of this same method.
            LabelAdapter labelAdapter = new LabelAdapter(context, R.layout.item_text, ((PracticeItemBean.OtherAttrListBean) item).getList());
            recyclerView.setAdapter(labelAdapter);
        }else if(item instanceof PracticeItemBean.OtherAttrListBean.ListBean){
            helper.setText(R.id.tv_label, ((PracticeItemBean.OtherAttrListBean.ListBean) item).getTitle());
            helper.setGone(R.id.view, helper.getLayoutPosition() == size - 1);
        }
    }
}
