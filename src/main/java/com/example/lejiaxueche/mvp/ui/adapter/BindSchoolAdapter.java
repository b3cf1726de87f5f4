/*
 * Lists driving schools with a picture, star rating, score, price, class type, up to three badge
 * labels and one action button whose caption depends on a mode string. Button taps reach the host
 * as child clicks on btn_bind. The mode is only read inside convert, and setType does not refresh
 * the list. Rows already on screen keep their old caption until they are bound again.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;

import java.util.List;

/**
 * 绑定驾校的
 */
public class BindSchoolAdapter extends BaseQuickAdapter<DrivingSchoolBean, BaseViewHolder> {
    private Context context;
    /**
     * Mode flag. "0" gives the bind caption, and any other value, not only "1", gives the online
     * sign-up caption.
     */
    private String type="0";

    //0、绑定驾校   1、驾校列表 用于在线报名
    public BindSchoolAdapter(Context context, List<DrivingSchoolBean> bindDrivingSchoolBeans) {
        super(R.layout.item_bind_driving_school, bindDrivingSchoolBeans);
        this.context = context;
        addChildClickViewIds(R.id.btn_bind);
    }

    public void setType(String type){
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DrivingSchoolBean bindDrivingSchoolBean) {
        ImageView iv_bind_school = baseViewHolder.getView(R.id.iv_bind_school);
        NiceRatingBar niceRatingBar = baseViewHolder.getView(R.id.niceRatingBar);
        // The same total feeds the rating bar, cast to float, and the tv_total text, where the 分
        // suffix is appended.
        niceRatingBar.setRating((float) bindDrivingSchoolBean.getTotal());

        Glide.with(context).load(bindDrivingSchoolBean.getPicture()).into(iv_bind_school);
        baseViewHolder.setText(R.id.tv_school_name, bindDrivingSchoolBean.getSchoolName());
        // Each badge is shown only when its flag is exactly "1". Any other value removes it from
        // the layout with setGone instead of leaving a blank gap. equals is called on the flag
        // itself, so each of the three flags must be non-null.
        if (bindDrivingSchoolBean.getLearnSpeed().equals("1")) {// 学车最快
            baseViewHolder.setVisible(R.id.tv_learnSpeed,true);
        } else {
            baseViewHolder.setGone(R.id.tv_learnSpeed,true);
        }
        if (bindDrivingSchoolBean.getScale().equals("1")) {// 规模最大
            baseViewHolder.setVisible(R.id.tv_scale,true);
        } else {
            baseViewHolder.setGone(R.id.tv_scale,true);
        }
        if (bindDrivingSchoolBean.getReputation().equals("1")) {// 信誉最好
            baseViewHolder.setVisible(R.id.tv_reputation,true);
        } else {
            baseViewHolder.setGone(R.id.tv_reputation,true);
        }
        baseViewHolder.setText(R.id.tv_total, bindDrivingSchoolBean.getTotal() + "分");
        baseViewHolder.setText(R.id.tv_price, "¥ " + bindDrivingSchoolBean.getPrice());
        baseViewHolder.setText(R.id.tv_classType, bindDrivingSchoolBean.getClassType());
        // TextUtils.equals accepts a null type, and a null type falls through to the sign-up
        // caption.
        if(TextUtils.equals(type,"0")){
            baseViewHolder.setText(R.id.btn_bind, "绑定驾校");
        }else{
            baseViewHolder.setText(R.id.btn_bind, "线上报名");
        }

    }
}
