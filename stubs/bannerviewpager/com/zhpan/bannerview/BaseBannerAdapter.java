// Stand-in for BannerViewPager: makes the page views; subclasses name the layout and fill it.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseBannerAdapter<T> {

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    BaseViewHolder<T> createViewHolder(ViewGroup parent, T data, int position, int pageSize) {
        BaseViewHolder<T> holder = new BaseViewHolder<>(
                LayoutInflater.from(parent.getContext()).inflate(getLayoutId(0), parent, false));
        bindData(holder, data, position, pageSize);
        return holder;
    }
}
