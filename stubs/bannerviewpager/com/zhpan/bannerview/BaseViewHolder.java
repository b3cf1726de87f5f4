// Stand-in for BannerViewPager: holds one page's view.
package com.zhpan.bannerview;

import android.view.View;
import android.widget.ImageView;

/**
 * A plain holder here, not a RecyclerView.ViewHolder like the library's.
 */
public class BaseViewHolder<T> {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView imageView = findViewById(viewId);
        imageView.setImageResource(resId);
    }
}
