/*
 * Binds coupons in one of two layouts, chosen by the layout id passed to the constructor.
 * item_coupon_list shows a selectable coupon whose texts depend on the type string. Any other
 * layout shows a shop-restricted coupon with expiry text, plus a use button visible only for
 * certain category ids. The check mark depends on both pos, set through setPos, and the item's own
 * selected flag. Taps on btn_use go to the adapter's child-click listener.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean,BaseViewHolder> {
    private Context context;
    private int layoutResId;
    private String type;
    /**
     * -1 matches no adapter position, so no check mark shows until setPos is called.
     */
    private int pos = -1;

    public CouponListAdapter(Context context,String type, int layoutResId, @Nullable List<CouponListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.layoutResId = layoutResId;
        this.type = type;
        addChildClickViewIds(R.id.btn_use);
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Rebinds every row so the previously marked row clears its check mark and the newly
        // chosen row shows it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        if(layoutResId == R.layout.item_coupon_list){
            helper.setText(R.id.tv_coupon_price, String.valueOf(item.getCouponMoney()));
            // With type "4" the restriction label is hidden; it still receives text below, which
            // only shows for other types.
            if(TextUtils.equals(type, "4")){
                helper.setGone(R.id.tv_coupon_desc,true);
            }else {
                helper.setGone(R.id.tv_coupon_desc,false);
            }
            helper.setText(R.id.tv_coupon_desc, item.getCouponStatus()==4?"限军源(原八一)":"限八一考场");

            helper.setText(R.id.tv_activity_name, item.getTitle());
            if(TextUtils.equals(type, "3")){
                helper.setText(R.id.tv_activity_content, "一次仅限使用一张" + item.getRuleRemarks());
            }else {
                helper.setText(R.id.tv_activity_content, item.getRemarks());
            }
            helper.setText(R.id.tv_dead_line, "截止日期："+item.getOverdueTime());
            // Both conditions must hold: the row must sit at pos and its bean must report
            // selected, so setting pos alone marks nothing.
            if(pos == helper.getAdapterPosition() && item.isSelected()){
                helper.setGone(R.id.iv_selected,false);
            }else {
                helper.setGone(R.id.iv_selected, true);
            }
        }else {
            // Amounts from 0 up to but not including 1 are printed as they are, so 0.5 shows
            // "0.5"; every other amount, negatives included, goes through roundByScale with scale
            // 0.
            if(item.getCouponMoney()>=0.0&&item.getCouponMoney()<1){
                helper.setText(R.id.tv_coupon_price, String.valueOf(item.getCouponMoney()));
            }else {
                helper.setText(R.id.tv_coupon_price, BigDecimalUtils.roundByScale(item.getCouponMoney(), 0));
            }

            helper.setText(R.id.tv_coupon_desc,item.getRestrictShopName());
            helper.setText(R.id.tv_activity_name, item.getTitle());
            helper.setText(R.id.tv_activity_content, "一次仅限使用一张" + item.getRuleRemarks());
            // An empty or null expiry shows the no-expiry text instead of a date.
            if(TextUtils.isEmpty(item.getOverdueTime())){
                helper.setText(R.id.tv_dead_line, "永久有效");
            }else{
                helper.setText(R.id.tv_dead_line, item.getOverdueTime()+" 过期");
            }

            // Only these six category ids show the use button; any other id, null included, hides
            // it, since TextUtils.equals accepts null.
            if(TextUtils.equals(item.getCategoryId(),"CCID001")||
                    TextUtils.equals(item.getCategoryId(), "CCID004")||
                    TextUtils.equals(item.getCategoryId(), "CCID008")||
                    TextUtils.equals(item.getCategoryId(), "CCID009")||
                    TextUtils.equals(item.getCategoryId(), "CCID010")||
                    TextUtils.equals(item.getCategoryId(), "CCID012")){
                helper.setGone(R.id.btn_use,false);
            }else {
                helper.setGone(R.id.btn_use,true);
            }
        }


    }
}
