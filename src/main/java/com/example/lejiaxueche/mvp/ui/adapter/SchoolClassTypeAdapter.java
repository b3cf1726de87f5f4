/*
 * Renders class-type offers with the class name, a vehicle picture picked by driver type code, an
 * optional driver number and a price rounded to whole units. Rows are recycled, so every branch in
 * convert sets or clears each view it touches, which keeps stale content from an earlier row off
 * the screen. The picture choice is a plain lookup from code to a fixed remote image.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;

import java.util.List;

public class SchoolClassTypeAdapter extends BaseQuickAdapter<ClassTypeBean.ClassInfoBean, BaseViewHolder> {
    private Context context;
    /**
     * There is one fixed remote picture per driver type code. convert picks among them by an
     * exact, case-sensitive match on the code.
     */
    private String url_C1 = "https://static.example/pictures/car/c1.png";
    private String url_C2 = "https://static.example/pictures/car/c2.png";
    private String url_B1 = "https://static.example/pictures/car/b1.png";
    private String url_B2 = "https://static.example/pictures/car/b2.png";
    private String url_A1 = "https://static.example/pictures/car/a1.png";
    private String url_A2 = "https://static.example/pictures/car/a2.png";
    private String url_A3 = "https://static.example/pictures/car/a3.png";
    private String url_D = "https://static.example/pictures/car/d.png";
    private String url_E = "https://static.example/pictures/car/e.png";
    private String url_F = "https://static.example/pictures/car/f.png";

    public SchoolClassTypeAdapter(Context context, @Nullable List<ClassTypeBean.ClassInfoBean> data) {
        // The item layout is fixed here, so callers cannot supply their own.
        super(R.layout.item_school_classtype, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTypeBean.ClassInfoBean item) {
        helper.setText(R.id.tv_classType_name, item.getClass_type());
        ImageView iv_car_image = helper.getView(R.id.iv_car_image);
        // A String switch throws NullPointerException on a null driver type. An unlisted code
        // clears the picture, so a recycled row does not keep its previous one.
        switch (item.getDriver_type()) {
            case "C1":
                Glide.with(context).load(url_C1).into(iv_car_image);
                break;
            case "C2":
                Glide.with(context).load(url_C2).into(iv_car_image);
                break;
            case "B1":
                Glide.with(context).load(url_B1).into(iv_car_image);
                break;
            case "B2":
                Glide.with(context).load(url_B2).into(iv_car_image);
                break;
            case "A1":
                Glide.with(context).load(url_A1).into(iv_car_image);
                break;
            case "A2":
                Glide.with(context).load(url_A2).into(iv_car_image);
                break;
            case "A3":
                Glide.with(context).load(url_A3).into(iv_car_image);
                break;
            case "D":
                Glide.with(context).load(url_D).into(iv_car_image);
                break;
            case "E":
                Glide.with(context).load(url_E).into(iv_car_image);
                break;
            case "F":
                Glide.with(context).load(url_F).into(iv_car_image);
                break;
            default:
                Glide.with(context).clear(iv_car_image);
                break;
        }
        // TextUtils.isEmpty treats null and "" alike, hiding the number view in both cases. The
        // else branch makes it visible again, so a recycled row that had hidden it shows the
        // number.
        if (TextUtils.isEmpty(item.getDriver_number())) {
            helper.setGone(R.id.tv_driverNum, true);
        } else {
            helper.setGone(R.id.tv_driverNum, false);
            helper.setText(R.id.tv_driverNum, item.getDriver_number());
        }
        // The display fee is rounded at scale 0 by BigDecimalUtils.roundByScale and prefixed with
        // ¥.
        helper.setText(R.id.tv_class_price, "¥" + BigDecimalUtils.roundByScale(item.getDisplayFee(), 0));
    }
}
