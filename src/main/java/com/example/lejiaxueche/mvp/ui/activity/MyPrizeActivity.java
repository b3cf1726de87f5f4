/*
 * Lists the prizes the user has won and lets them claim a prize through a ReceiveDialog. initData
 * creates the loading dialog and sends two presenter requests: getWinner for the prize list and
 * initPlace for collection points. The presenter answers through onGetWinner, which builds the
 * list, and onGetCollectionPoint, which sorts the points and stores them for later dialogs.
 * Confirming a dialog for a prize with no stored address calls inputAward. On success
 * inputAwardSuccess shows a toast and calls getWinner again, so the list is rebuilt with the saved
 * address. All three requests share one map field.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyPrizeComponent;
import com.example.lejiaxueche.mvp.contract.MyPrizeContract;
import com.example.lejiaxueche.mvp.presenter.MyPrizePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.MyPrizeAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.ReceiveDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPrizeActivity extends BaseActivity<MyPrizePresenter> implements MyPrizeContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_my_prize)
    RecyclerView rvMyPrize;
    @BindView(R.id.tv_no_prize)
    TextView tvNoPrize;
    /**
     * Every request builder clears this map before filling it, so keys from one request, such as
     * activityId, are not sent with the next.
     */
    private Map<String, Object> map = new HashMap<>();
    private LoadingDialog loadingDialog;
    /**
     * Starts as an empty list, so a dialog opened before onGetCollectionPoint arrives gets an
     * empty point list rather than null.
     */
    private List<CollectionPointBean> collectionPointBeans = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyPrizeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.toolbar)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_my_prize;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的奖品");
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Created before the two requests so that showLoading, which the presenter may call at
        // once, has a dialog to show.
        loadingDialog = new LoadingDialog(this);
        getWinner();
        initPlace();
    }

    private void getWinner() {
        map.clear();
        map.put("activityId", "");
        // The openId comes from MMKV and falls back to an empty string if no open_id is stored.
        map.put("openId", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("giftType", "1");
        mPresenter.getWinner(CommonUtil.toRequestBody(false,map));
    }

    @Override
    public void onGetCollectionPoint(List<CollectionPointBean> collectionPointBeans) {
        // List.sort exists only from API 24. Older devices use Collections.sort, which relies on
        // CollectionPointBean's own compareTo rather than the distance comparator below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            collectionPointBeans.sort(new Comparator<CollectionPointBean>() {
                @Override
                public int compare(CollectionPointBean o1, CollectionPointBean o2) {
                    // Sorts nearest first. The distances are compared directly so that fractional
                    // differences keep their order.
                    return Double.compare(o1.getDistance(), o2.getDistance());
                }
            });
        } else {
            Collections.sort(collectionPointBeans);
        }

        // Replaces the stored list. Dialogs that are already open keep the list they were built
        // with, and only dialogs opened later see the sorted points.
        this.collectionPointBeans = collectionPointBeans;
    }

    @Override
    public void onGetWinner(List<MyPrizeBean> myPrizeBeans) {
        // The list must be non-null. An empty list shows the "no prize" text and leaves the
        // RecyclerView as it was.
        if (!myPrizeBeans.isEmpty()) {
            tvNoPrize.setVisibility(View.GONE);

            // A new adapter and click listener are built on every callback, so the reload after
            // inputAwardSuccess replaces the whole list rather than updating rows.
            MyPrizeAdapter myPrizeAdapter = new MyPrizeAdapter(this, myPrizeBeans);
            rvMyPrize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvMyPrize.setAdapter(myPrizeAdapter);
            myPrizeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Only the btn_use child view is handled. Clicks on other child views fall
                    // through and do nothing.
                    switch (view.getId()) {
                        case R.id.btn_use:
                            // Prizes from this one activity id get a dialog whose options come
                            // from the item's desc, split by CommonUtil.stringToList, and whose
                            // callback is OnNewSureClick. Every other prize gets the sorted
                            // collection points and OnSureClick.
                            if (TextUtils.equals(myPrizeAdapter.getData().get(i).getActivityId(),"HD20210201_11")){
                                new ReceiveDialog(MyPrizeActivity.this,
                                        myPrizeAdapter.getData().get(i).getId(),
                                        myPrizeAdapter.getData().get(i).getAddress(),
                                        myPrizeAdapter.getData().get(i).getMsisdn(),
                                        CommonUtil.stringToList(myPrizeAdapter.getData().get(i).getDesc()),
                                        new ReceiveDialog.OnNewSureClick() {
                                            @Override
                                            public void OnClick(Dialog dialog, int id, String address, String phone) {
                                                // The award is sent only while the item has no
                                                // address. If an address is already saved,
                                                // confirming just closes the dialog. The item is
                                                // read again by position i when the user confirms,
                                                // not when the click happened.
                                                if (TextUtils.isEmpty(myPrizeAdapter.getData().get(i).getAddress())){
                                                    inputAward(id, address, phone);
                                                }
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }else {
                                new ReceiveDialog(MyPrizeActivity.this,
                                        myPrizeAdapter.getData().get(i).getId(),
                                        myPrizeAdapter.getData().get(i).getAddress(),
                                        myPrizeAdapter.getData().get(i).getMsisdn(),
                                        collectionPointBeans,
                                        new ReceiveDialog.OnSureClick() {
                                            @Override
                                            public void OnClick(Dialog dialog, int id, String address, String phone) {
                                                // Same rule as the other branch: a prize with no
                                                // address is submitted once, and one that already
                                                // has an address only closes the dialog.
                                                if (TextUtils.isEmpty(myPrizeAdapter.getData().get(i).getAddress())){
                                                    inputAward(id, address, phone);
                                                }
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }

                            break;
                    }
                }
            });
        } else {
            tvNoPrize.setVisibility(View.VISIBLE);
            tvNoPrize.setText("暂无获奖物品");
        }
    }

    /**
     * Sends the prize id, the chosen address and the phone number under the key msisdn, reusing
     * the shared map.
     */
    private void inputAward(int id, String address, String phone) {
        map.clear();
        map.put("id", id);
        map.put("address", address);
        map.put("msisdn", phone);
        mPresenter.inputAward(CommonUtil.toRequestBody(false,map));
    }

    @Override
    public void inputAwardSuccess() {
        ToastUtil.normal(this, "请至您选择的领取点领取实物");
        // Reloading the prizes brings back the saved address, so confirming the same prize again
        // will not resubmit it.
        getWinner();
    }

    private void initPlace() {
        map.clear();
        // Coordinates are sent as the strings stored in MMKV, empty when absent. The paging values
        // below are sent as numbers: offsize 1 and limit 150.
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        map.put("offsize", 1);
        map.put("limit", 150);

        mPresenter.getCollectionPoint(CommonUtil.toRequestBody(false,map));

    }


    @Override
    public void showLoading() {
        // Relies on initData having already created loadingDialog.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Throws before any toast if the message is null.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        killMyself();
    }
}
