/*
 * Shows place names in a vertical list with dividers, as a bottom popup capped at 60% of the
 * window height. onCreate builds a StringAdapter over the given list. On a tap it posts a
 * CommonStringEvent through the default EventBus and then dismisses, so any subscriber to that
 * event receives the choice. The dialog itself returns nothing to the caller, and the event's
 * first argument is always 0 here.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.CommonStringEvent;
import com.example.lejiaxueche.mvp.ui.adapter.StringAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Bottom sheet listing the places where a prize can be collected. A tap posts a CommonStringEvent
 * with the chosen place and its index, then closes the sheet.
 */
public class ReceivePlaceDialog extends BottomPopupView {

    private Context context;
    /**
     * Handed to the adapter. On a tap, the chosen entry is read back from the adapter's data, not
     * from this field.
     */
    private List<String> list;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_receive_place;
    }

    public ReceivePlaceDialog(Context context, List<String> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.rv_receive_place);
        StringAdapter stringAdapter = new StringAdapter(context, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Built with the same vertical orientation as the layout manager, and given the
        // custom_divider drawable on the next line.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(context, LinearLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(context, R.drawable.custom_divider));
        recyclerView.addItemDecoration(gridItemDecoration);
        recyclerView.setAdapter(stringAdapter);
        stringAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The event carries 0, the place text and its zero-based index; for example, a tap
                // on the third row posts 0, that name and 2.
                EventBus.getDefault().post(new CommonStringEvent(0, stringAdapter.getData().get(position), position));
                // The popup closes after every pick, so only one choice is posted per showing.
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // The list is capped at 0.6 of the window height; for example, a window 1600 pixels high
        // caps it at 960 pixels.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }
}
