/*
 * Shows a list of strings in a bottom popup capped at half the window height, and lets the adapter
 * filter the visible rows. Tapping a row posts the row's text and its index in the full list as a
 * CommonStringEvent on the EventBus, then dismisses.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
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

public class TopicDialog extends BottomPopupView {

    private Context context;
    private List<String> list;

    private SponsorAdapter sponsorAdapter;
    private RecyclerView recyclerView;

    public TopicDialog(@NonNull Context context,List<String> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_topic_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initViewStyle();
    }

    private void initViewStyle(){

        recyclerView = findViewById(R.id.rv_sponsor);
        recyclerView.setHasFixedSize(true);
        // The adapter reports filtered results through FilterListener. These replace the shown
        // data, while the list field keeps the full set for index lookups.
        sponsorAdapter = new SponsorAdapter(context,list, new FilterListener() {
            @Override
            public void getFilterData(List<String> data) {
                sponsorAdapter.setNewInstance(data);
                sponsorAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(context, 1);
        recyclerView.addItemDecoration(gridItemDecoration);
        recyclerView.setAdapter(sponsorAdapter);
        sponsorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Maps the tapped row, which may come from a filtered list, back to the full list:
                // with list ["A","B","C"] filtered down to ["C"], tapping position 0 gives index
                // 2. indexOf returns the first match, so duplicate strings resolve to the earliest
                // one.
                int index = list.indexOf(sponsorAdapter.getData().get(position));
                EventBus.getDefault().post(new CommonStringEvent(0,sponsorAdapter.getData().get(position),index));
                dialog.dismiss();
            }
        });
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
        // Half the window height, so a 1920-pixel window gives a 960-pixel cap; the cast drops any
        // fraction.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .5f);
    }
}
