/*
 * Binds guide banner pages from image resource ids and shows the "experience now" button, wired to
 * a listener the host supplies, on the last page only.
 */
package com.example.lejiaxueche.slc.app.module.user.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.lejiaxueche.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class GuideAdapter extends BaseBannerAdapter<Integer> {
    private View.OnClickListener clickListener;

    /**
     * Call before pages are bound, because bindData reads the field at bind time.
     */
    public void addOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindData(BaseViewHolder<Integer> holder, Integer data, int position, int pageSize) {
        holder.setImageResource(R.id.iv_image, data);

        TextView tvExperienceNow = holder.findViewById(R.id.tv_experience_now);
        tvExperienceNow.setOnClickListener(clickListener);
        // With pageSize 3, only position 2 shows it; positions 0 and 1 are GONE.
        tvExperienceNow.setVisibility(pageSize - 1 == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.user_item_guide_view;
    }
}
