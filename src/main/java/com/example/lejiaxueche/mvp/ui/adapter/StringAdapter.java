/*
 * Shows a list of plain strings, each set as the tv_introducer text of the item_signupnow_sponsor
 * layout; the constructor's list becomes the adapter's data and is also kept in a field.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;

import java.util.List;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private List<String> list;

    public StringAdapter(Context context, List<String> list) {
        super(R.layout.item_signupnow_sponsor, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_introducer, item);
    }
}
