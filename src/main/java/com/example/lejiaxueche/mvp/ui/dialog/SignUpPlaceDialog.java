/*
 * Bottom sheet that lists collection points so the user can pick one. The caller passes the list
 * and a position, and onCreate hands both unchanged to SignUpPlaceAdapter. A tap posts a
 * PointEvent on the simple EventBus with the tapped row index and its bean, then dismisses the
 * sheet. The chosen point therefore reaches any subscriber instead of being returned to the caller
 * directly.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.event.PointEvent;
import com.example.lejiaxueche.mvp.ui.adapter.SignUpPlaceAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SignUpPlaceDialog extends BottomPopupView {

    private Context context;
    private RecyclerView recyclerView;
    private SignUpPlaceAdapter signUpPlaceAdapter;
    private List<CollectionPointBean> collectionPointBeans;
    /**
     * Passed through to the adapter only; the click handler's own position parameter shadows it.
     */
    private int position;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_signup_place;
    }

    public SignUpPlaceDialog(Context context, int position, List<CollectionPointBean> collectionPointBeans) {
        super(context);
        this.context = context;
        this.collectionPointBeans = collectionPointBeans;
        this.position = position;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_signUp_place);
        // Tells RecyclerView that adapter content changes do not alter the view's own size, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);

        signUpPlaceAdapter = new SignUpPlaceAdapter(context, position, collectionPointBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(context, LinearLayoutManager.VERTICAL);
        // Sets the custom_divider drawable on the decoration before it is attached to the list.
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(context, R.drawable.custom_divider));
        recyclerView.addItemDecoration(gridItemDecoration);

        recyclerView.setAdapter(signUpPlaceAdapter);
        signUpPlaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Here position is the tapped row's index in the adapter's data, not the field,
                // and getData().get(position) fetches the bean that row shows.
                EventBus.getDefault().post(new PointEvent(position, signUpPlaceAdapter.getData().get(position)));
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
        // Limits the sheet to 60% of the window height, truncated to int; a 1600 px window gives
        // 960 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }
}
