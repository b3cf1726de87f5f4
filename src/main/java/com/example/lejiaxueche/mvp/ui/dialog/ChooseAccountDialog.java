/*
 * Lists user accounts in a bottom popup and reports the chosen one. The list given to the
 * constructor feeds an AccountAdapter in a vertical RecyclerView. A click on a row's child view
 * posts a ChooseAccountEvent carrying that user and closes the popup.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.ChooseAccountEvent;
import com.example.lejiaxueche.mvp.ui.adapter.AccountAdapter;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ChooseAccountDialog extends BottomPopupView {
    private AccountAdapter accountAdapter;
    private RecyclerView recyclerView;
    private List<UserInfo> userInfos;
    public ChooseAccountDialog(Context context, List<UserInfo> userInfos) {
        super(context);
        this.userInfos = userInfos;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_account);
        accountAdapter = new AccountAdapter(getContext(),userInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(accountAdapter);
        accountAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was built with, so it picks the user
                // shown in that row.
                EventBus.getDefault().post(new ChooseAccountEvent(userInfos.get(position)));
                dialog.dismiss();
            }
        });
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }
    /**
     * Height is capped at 40 percent of the window. On a window 2000 pixels tall, content taller
     * than 800 pixels scrolls inside the popup.
     */
    @Override
    protected int getMaxHeight() {
        //内容尺寸大于这个值就会响应最大高度
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.4f);
    }
}
