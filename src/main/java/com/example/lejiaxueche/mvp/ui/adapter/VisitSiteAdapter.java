package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.StuVisitSiteBean;

import java.util.List;

/**
 * The avatars of the students who booked a visit to a training ground, in a row; the last one
 * carries the total of visitors.
 */
public class VisitSiteAdapter extends BaseQuickAdapter<StuVisitSiteBean.ResultBean, BaseViewHolder> {
    private Context context;
    private String visitTotal;

    public VisitSiteAdapter(Context context, List<StuVisitSiteBean.ResultBean> data) {
        super(R.layout.item_visit_site, data);
        this.context = context;
    }

    /**
     * The number of all visitors, of whom the list holds the first few.
     */
    public void setVisitTotal(String visitTotal) {
        this.visitTotal = visitTotal;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StuVisitSiteBean.ResultBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_visit_avatar);
        Glide.with(context)
                .load(item.getAvatarUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_def_user_icon))
                .into(ivAvatar);
        boolean last = helper.getAdapterPosition() == getData().size() - 1;
        if (last && visitTotal != null) {
            helper.setGone(R.id.tv_visit_total, false);
            helper.setText(R.id.tv_visit_total, "等" + visitTotal + "人已预约看场");
        } else {
            helper.setGone(R.id.tv_visit_total, true);
        }
    }
}
