/*
 * Renders a sign-in strip where the item at position 6, the seventh, uses a week layout and every
 * other position uses a day layout. Both layouts show the item's date and show their two sign
 * marks only when the item is signed. The week cell also shows a points reward that depends on
 * isTodaySigned.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.SignMultiBean;

import java.util.List;

public class SignInAdapter extends BaseDelegateMultiAdapter<SignMultiBean, BaseViewHolder> {


    /**
     * The setter does not refresh the list, so the caller must notify the adapter before the week
     * cell shows the new value.
     */
    private boolean isTodaySigned;

    public void setTodaySigned(boolean todaySigned) {
        isTodaySigned = todaySigned;
    }

    public SignInAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<SignMultiBean>() {
            @Override
            public int getItemType(List<? extends SignMultiBean> data, int position) {
                if (position == 6) {
                    return 2;
                } else
                    return 1;
            }
        });
        // The type ids 1 and 2 registered here must match the values returned by getItemType and
        // the cases in convert's switch.
        getMultiTypeDelegate()
                .addItemType(1, R.layout.item_signin_day)
                .addItemType(2, R.layout.item_signin_week);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignMultiBean item) {

        switch (helper.getItemViewType()) {
            case 1:
                if (item.isSigned()) {
                    helper.setGone(R.id.iv_signIn, false);
                    helper.setGone(R.id.iv_signed_in_day, false);
                } else {
                    helper.setGone(R.id.iv_signIn, true);
                    helper.setGone(R.id.iv_signed_in_day, true);
                }

                helper.setText(R.id.tv_sign_date, item.getDate());
                break;
            case 2:
                if (item.isSigned()) {
                    helper.setGone(R.id.iv_signIn_week, false);
                    helper.setGone(R.id.iv_signed_in_week, false);
                } else {
                    helper.setGone(R.id.iv_signIn_week, true);
                    helper.setGone(R.id.iv_signed_in_week, true);
                }
                helper.setText(R.id.tv_sign_date_week, item.getDate());
                // Integer division counts completed weeks at 50 points each: 14 days signed today
                // gives 2*50=100, 14 days not signed today gives 3*50=150, and 10 days gives
                // (1+1)*50=100.
                if (item.getSignDays() % 7 == 0 && isTodaySigned) {
                    helper.setText(R.id.tv_integral_week, "积分+" + (item.getSignDays() / 7) * 50);
                } else {

                    helper.setText(R.id.tv_integral_week, "积分+" + ((item.getSignDays() / 7)  + 1) * 50);
                }

                break;
        }


    }
}
