/*
 * Binds each driving school to a row. The row shows an image loaded with options from
 * CommonUtil.toRequestOptions(10), the name, distance, rounded price, class type and online signup
 * count, and a horizontal list of evaluation labels. convert stores the row's label RecyclerView
 * in rvLabel, then initLabelAdapter fills it, so the field refers to one row only during a single
 * bind.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;

import java.util.List;

public class DrivingSchoolAdapter extends BaseQuickAdapter<DrivingSchoolBean, BaseViewHolder> {

    private Context context;
    /**
     * Holds the label list view of the row being bound; convert sets it just before
     * initLabelAdapter reads it.
     */
    private RecyclerView rvLabel;


    public DrivingSchoolAdapter(Context context, @Nullable List<DrivingSchoolBean> data) {
        super(R.layout.item_driving_school, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DrivingSchoolBean item) {
        ImageView imageView = helper.getView(R.id.iv_driving_school);
        RequestOptions requestOptions = CommonUtil.toRequestOptions(10);
        Glide.with(context).load(item.getPicture()).apply(requestOptions).into(imageView);
        helper.setText(R.id.tv_school_name,item.getSchoolName());
        helper.setText(R.id.tv_distance,item.getDistance()+"km");
        // The price goes through roundByScale with scale 0 and gets a currency prefix.
        helper.setText(R.id.tv_price,"¥ "+BigDecimalUtils.roundByScale(item.getPrice(),0));
        helper.setText(R.id.tv_class_type,item.getClassType());
        helper.setText(R.id.tv_online_stu_num,item.getStudent_number()+"人线上报名");
        rvLabel = helper.getView(R.id.rv_label_advantage);

        // An empty or null reputation hides the honour label.
        if(TextUtils.isEmpty(item.getReputation())){
            helper.setGone(R.id.tv_label_honour,true);
        }else {
            helper.setGone(R.id.tv_label_honour,false);
        }

        // Only a flag of exactly 0 hides the fast-signup entrance; any other value shows it.
        if(item.getOnlineSignupFlag() == 0){
            helper.setGone(R.id.ll_fast_entrance,true);
        }else {
            helper.setGone(R.id.ll_fast_entrance,false);
        }

        // The adapter position indexes getData(), so the label list comes from the same bean being
        // bound.
        initLabelAdapter(helper.getAdapterPosition());
    }

    private void initLabelAdapter(final int position) {
        // A new label adapter is built on each bind from the bean's evaluateLabels, so each row
        // shows the labels of its own school.
        LabelAdapter<String> labelAdapter = new LabelAdapter<>(context, R.layout.tag_item_small_layout,getData().get(position).getEvaluateLabels());
        rvLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvLabel.setAdapter(labelAdapter);

    }


}
