/*
 * Lists the class types a learner can sign up for, with each one's name, current price and
 * remarks. When the train fee is above the display fee, it also shows the original price struck
 * through and the saving. A row is drawn as selected only when its own selected flag is set and
 * its position equals the one passed to setPosition, which rebinds the whole list. Clicks on the
 * check box are registered as child clicks, so the holder of the adapter handles them through its
 * child click listener.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SignUpClassTypeAdapter extends BaseQuickAdapter<ClassTypeBean.ClassInfoBean, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is highlighted until setPosition is called.
     */
    private int position = -1;
    private Context context;

    public SignUpClassTypeAdapter(Context context, List<ClassTypeBean.ClassInfoBean> classInfoBeans) {
        super(R.layout.item_sign_up_class_type_new, classInfoBeans);
        this.context = context;
        addChildClickViewIds(R.id.CB_button);
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassTypeBean.ClassInfoBean classInfoBeans) {
        CheckBox checkBox = baseViewHolder.getView(R.id.CB_button);
        //车型
        baseViewHolder.setText(R.id.tv_classType_name, classInfoBeans.getClass_type());
        //现价
        String string;
        // Fees from 0 up to but not including 1 are shown as the raw double. All other fees,
        // negatives included, go through roundByScale with scale 0.
        if (classInfoBeans.getDisplayFee() >= 0 && classInfoBeans.getDisplayFee() < 1) {
            baseViewHolder.setText(R.id.tv_class_price_now, "¥" + classInfoBeans.getDisplayFee());
        } else {
            baseViewHolder.setText(R.id.tv_class_price_now, "¥" + BigDecimalUtils.roundByScale(classInfoBeans.getDisplayFee(), 0));
        }

        //描述
        baseViewHolder.setText(R.id.tv_class_remarks, classInfoBeans.getRemarks());


        // The format of the original price follows the display fee, not the train fee: a display
        // fee of 0.5 against a train fee of 199.5 shows ¥199.5 unrounded.
        if (classInfoBeans.getDisplayFee() >= 0 && classInfoBeans.getDisplayFee() < 1) {
            string = "" + classInfoBeans.getTrainFee();
        } else {
            string =BigDecimalUtils.roundByScale(classInfoBeans.getTrainFee(), 0);
        }


        //减
        double price_difference = BigDecimalUtils.subtract(classInfoBeans.getTrainFee(), classInfoBeans.getDisplayFee());
        // Example: a train fee of 3000 and a display fee of 2800 give a difference of 200, so the
        // saving reads 200 and ¥3000 is struck through. A difference of zero or less hides both
        // views.
        if (price_difference > 0) {

            System.out.println(price_difference);

            //优惠
            if (classInfoBeans.getDisplayFee() >= 0 && classInfoBeans.getDisplayFee() < 1) {
                baseViewHolder.setText(R.id.tv_reduction, "优惠" + price_difference);
            } else {
                baseViewHolder.setText(R.id.tv_reduction, "优惠" + BigDecimalUtils.roundByScale(price_difference,0));
            }
            //原价显示
            baseViewHolder.setVisible(R.id.tv_class_price_pre, true);
            //设置值和删除线
            SpannableString spannableString = new SpannableString("¥" + string);
            StrikethroughSpan span = new StrikethroughSpan();
            // The span covers the whole string, including the currency sign.
            spannableString.setSpan(span, 0, spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            baseViewHolder.setVisible(R.id.tv_reduction, true);
            baseViewHolder.setText(R.id.tv_class_price_pre, spannableString);
        } else {

            baseViewHolder.setVisible(R.id.tv_class_price_pre, false);
            baseViewHolder.setVisible(R.id.tv_reduction, false);
        }

        LinearLayout rootView = baseViewHolder.getView(R.id.rootView);

        // Both branches set the check state and the background, because a recycled holder would
        // otherwise keep the highlight of an earlier row.
        if (classInfoBeans.isSelected() && position == baseViewHolder.getAdapterPosition()) {
            checkBox.setChecked(true);
            rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.app_bg_color_white_stroke_orange_8));

        } else {
            checkBox.setChecked(false);
            rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.ui_bg_color_surface_8));
        }
    }
}
