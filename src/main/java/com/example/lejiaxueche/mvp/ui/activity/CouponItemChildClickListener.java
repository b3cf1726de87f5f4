/*
 * Forwards a child-view click in a coupon row to the owning CouponListActivity, passing that row's
 * category id and position so the activity picks the follow-up action.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;

class CouponItemChildClickListener implements OnItemChildClickListener {

    final CouponListActivity activity;

    CouponItemChildClickListener(CouponListActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      // The position indexes the adapter's current data, so it must still refer to a row in that
      // list when the click fires.
      activity.handleOnClick(activity.couponListAdapter.getData().get(position).getCategoryId(),position);
    }
}
