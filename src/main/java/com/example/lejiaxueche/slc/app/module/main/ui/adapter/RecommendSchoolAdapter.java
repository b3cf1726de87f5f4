/*
 * List adapter that draws one card per recommended DrivingSchoolBean and supports load-more paging
 * through LoadMoreModule. convert loads the school picture with rounded, center-cropped options,
 * fills the name, distance, price, class type and online sign-up count, and shows or hides the
 * honour and quick sign-up views. It then rebuilds the fl_advantage flow layout from the school's
 * evaluation labels, inflating one tag view per label.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.adapter;

import android.slc.flowlayout.FlowLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.slc.app.appbase.utils.GlideUtils;

import java.util.List;

public class RecommendSchoolAdapter extends BaseQuickAdapter<DrivingSchoolBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Built once per adapter and reused for every row: center crop, then rounded corners, with a
     * loading placeholder and a failure image.
     */
    private final RequestOptions schoolImgOptions = new RequestOptions()
            .transform(GlideUtils.getCenterCropTransformation(), GlideUtils.getRoundedCornersTransformation8())
            .placeholder(R.drawable.slc_mp_ic_loading_anim).error(R.drawable.slc_mp_ic_loading_failure);

    public RecommendSchoolAdapter(List<DrivingSchoolBean> drivingSchoolBeanList) {
        super(R.layout.main_item_recommend_driving_school_view, drivingSchoolBeanList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DrivingSchoolBean drivingSchoolBean) {
        Glide.with(baseViewHolder.itemView)
                .load(drivingSchoolBean.getPicture())
                .apply(schoolImgOptions)
                .into((ImageView) baseViewHolder.getView(R.id.iv_driving_school_pic));

        baseViewHolder.setText(R.id.tv_school_name, drivingSchoolBean.getSchoolName());

        // The distance is appended with %s, so a value of 3.5 is shown as "3.5km".
        baseViewHolder.setText(R.id.tv_distance, String.format("%skm", drivingSchoolBean.getDistance()));

        // The price is formatted with zero fraction digits before being inserted into the currency
        // string resource.
        baseViewHolder.setText(R.id.tv_price, StringUtils.getString(R.string.main_label_chinese_yuan_x,
                NumberUtils.format(drivingSchoolBean.getPrice(), 0)));

        baseViewHolder.setText(R.id.tv_class_type, drivingSchoolBean.getClassType());

        baseViewHolder.setText(R.id.tv_online_stu_num, StringUtils.getString(R.string.main_label_x_online_registration,
                drivingSchoolBean.getStudent_number()));

        // The honour label is hidden when the reputation is null or empty.
        baseViewHolder.setGone(R.id.tv_honour, StringUtils.isEmpty(drivingSchoolBean.getReputation()));

        // Only a flag of exactly 0 hides the quick sign-up entry; any other value shows it.
        baseViewHolder.setGone(R.id.ll_fast_entrance, drivingSchoolBean.getOnlineSignupFlag() == 0);

        final FlowLayout flAdvantage = (FlowLayout) baseViewHolder.findView(R.id.fl_advantage);
        // Rows are recycled, so the previous school's tags must be removed first or labels would
        // pile up across bindings.
        flAdvantage.removeAllViews();

        CollectionUtils.forAllDo(drivingSchoolBean.getEvaluateLabels(), new CollectionUtils.Closure<String>() {
            // A single inflater is created per binding and reused for each label.
            final LayoutInflater layoutInflater = LayoutInflater.from(baseViewHolder.itemView.getContext());

            @Override
            public void execute(int index, String item) {
                // Inflated with the flow layout as parent but not attached, so it gets the right
                // layout params before addView.
                View tagView = layoutInflater.inflate(R.layout.main_item_advance_global_tag_view, flAdvantage, false);
                TextView tvTagText = tagView.findViewById(R.id.tv_tag_text);
                tvTagText.setText(item);
                flAdvantage.addView(tagView);
            }
        });
    }
}
