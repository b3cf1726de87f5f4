/*
 * Renders a mixed list of plain strings and award records. A String becomes a label framed as "-
 * text -", and an award record shows its amount and type plus the time it was awarded. Items of
 * any other type leave the row as inflated.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;

import java.util.List;

public class RedPackageCouponAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;

    public RedPackageCouponAdapter(Context context, int layoutId, @Nullable List<T> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof String) {
            helper.setText(R.id.tv_coupon, "- " + (String) item + " -");
        } else if (item instanceof RedPackageAwardListBean) {
            // A "redPackage" award shows className as the amount, followed by 元红包. Every other
            // package treats className as a number.
            if (TextUtils.equals(((RedPackageAwardListBean) item).getPackageName(), "redPackage")) {
                helper.setText(R.id.tv_type_name, ((RedPackageAwardListBean) item).getClassName() + "元红包");
            } else {
                // parseDouble throws on a null or non-numeric className. A positive value is
                // rounded at scale 0 by BigDecimalUtils.roundByScale and followed by 元 and the
                // package name. Zero or a negative value shows the package name alone.
                if (Double.parseDouble(((RedPackageAwardListBean) item).getClassName()) > 0) {
                    helper.setText(R.id.tv_type_name, BigDecimalUtils.roundByScale(Double.parseDouble(((RedPackageAwardListBean) item).getClassName()), 0) + "元" + ((RedPackageAwardListBean) item).getPackageName());
                } else {
                    helper.setText(R.id.tv_type_name, ((RedPackageAwardListBean) item).getPackageName());
                }
            }
            // The award time arrives as yyyyMMddHHmmss and is shown as yyyy.MM.dd HH:mm, so the
            // seconds are dropped.
            helper.setText(R.id.tv_get_time, TimeUtil.dateToStr(TimeUtil.strToDate(((RedPackageAwardListBean) item).getAwardTime(), "yyyyMMddHHmmss"), "yyyy.MM.dd HH:mm"));
        }
    }
}
