/*
 * Searchable bottom sheet that lists plain strings. Typing in the search box passes the text to
 * the adapter's filter. The adapter reports the matches through the FilterListener, which swaps
 * them into the list and updates the count label. The field list keeps the full list throughout,
 * so a tap can map the filtered row back to its index there before posting a CommonStringEvent and
 * dismissing the sheet.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.CommonStringEvent;
import com.example.lejiaxueche.app.listener.FilterListener;
import com.example.lejiaxueche.mvp.ui.adapter.SponsorAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 可搜索的列表选择对话框
 */
public class SponsorDialog extends BottomPopupView {

    private Context context;
    private RecyclerView recyclerView;
    private SponsorAdapter sponsorAdapter;
    private EditText editSearch;
    private TextView textFind;
    /**
     * The unfiltered source list. Filtering does not reassign this field, because the filter
     * callback's parameter of the same name shadows it.
     */
    private List<String> list;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_show_buttom_dialog;
    }

    public SponsorDialog(Context context, List<String> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViewStyle();
    }

    private void initViewStyle() {
        editSearch = findViewById(R.id.et_search);
        textFind = findViewById(R.id.tv_find);
        recyclerView = findViewById(R.id.rv_sponsor);
        recyclerView.setHasFixedSize(true);

        sponsorAdapter = new SponsorAdapter(context, list,new FilterListener() {
            @Override
            public void getFilterData(List<String> list) {
                // textFind shows how many items match. It starts with the full list's size, set at
                // the end of initViewStyle, and is replaced here each time a filter result
                // arrives.
                textFind.setText(String.valueOf(list.size()));
                // Replaces the adapter's data with the filtered list, so adapter positions from
                // here on refer to filtered rows.
                sponsorAdapter.setNewInstance(list);
                sponsorAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(context, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(gridItemDecoration);

        recyclerView.setAdapter(sponsorAdapter);
        sponsorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 过滤后的位置映射回原始列表中的位置
                int realPosition = list.indexOf(sponsorAdapter.getData().get(position));
                // Example: list [A, B, C] filtered by C shows only C; tapping row 0 gives
                // realPosition 2. If the same string appears twice, indexOf returns the index of
                // the first one.
                EventBus.getDefault().post(new CommonStringEvent(0, sponsorAdapter.getData().get(position), realPosition));
                dialog.dismiss();
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (sponsorAdapter != null) {
                    // Each keystroke refilters with the whole current text, not just the changed
                    // characters.
                    sponsorAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        textFind.setText(String.valueOf(list.size()));

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at half the window height; a 1600 px window gives 800 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .5f);
    }
}
