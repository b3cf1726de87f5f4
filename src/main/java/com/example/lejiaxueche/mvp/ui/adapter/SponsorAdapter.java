/*
 * The list shows the names it was given. getFilter builds one Filter lazily and reuses it.
 * performFiltering does the matching off the UI thread, and publishResults passes the matches to
 * the listener on the UI thread. The adapter's own data is never replaced here, so the listener
 * decides what gets shown.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.listener.FilterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A searchable list of names. The filter always searches the full list given at construction and
 * hands the entries containing the typed text to the listener, which shows them.
 */
public class SponsorAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements Filterable {
    private Context context;
    /**
     * The filter searches this list, so every query starts from the full list and never from the
     * results of the last query.
     */
    private List<String> list;
    private FilterListener filterListener;
    private Filter filter;

    public SponsorAdapter(Context context, List<String> list, FilterListener filterListener) {
        super(R.layout.item_signupnow_sponsor, list);
        this.context = context;
        this.list = list;
        this.filterListener = filterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_introducer, item);
    }

    @Override
    public Filter getFilter() {
        // Because one Filter is kept, a new query cancels any earlier request that has not yet
        // run.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> found = new ArrayList<>();
                    // A null or whitespace-only query becomes the empty key, which matches every
                    // entry, so clearing the search returns the whole list.
                    String key = constraint == null ? "" : constraint.toString().trim();
                    for (String item : list) {
                        // The match is a case-sensitive substring test: the key "ab" keeps "abc"
                        // and drops "xyz". A null entry is kept only when the key is empty.
                        if (TextUtils.isEmpty(key) || (item != null && item.contains(key))) {
                            found.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // With no listener set, the results are dropped and nothing on screen changes.
                    if (filterListener != null) {
                        filterListener.getFilterData((List<String>) results.values);
                    }
                }
            };
        }
        return filter;
    }
}
