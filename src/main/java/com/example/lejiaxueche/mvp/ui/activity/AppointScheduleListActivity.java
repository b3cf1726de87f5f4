/*
 * Shows the student's appointment records in a list and lets the user switch between two query
 * types, show a reservation-code dialog, open an evaluation screen, cancel a booking or dial the
 * teacher. Each request fills the shared map field, turns it into a request body and hands it to
 * the presenter. The presenter answers through onGetScheduleList or onCancelSuccess, and a
 * successful cancel reloads the list. The current type is sent with every query and is also
 * stamped onto each returned item as its status, which doLeftOperation later reads to pick an
 * action. The list also reloads when a NoticeEvent of type 8 arrives on the event bus.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerAppointScheduleListComponent;
import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.example.lejiaxueche.mvp.presenter.AppointScheduleListPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.SimulatorAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.AppointCodeDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CancelDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class AppointScheduleListActivity extends BaseActivity<AppointScheduleListPresenter> implements AppointScheduleListContract.View {

    @BindView(R.id.tv_page_title)
    ImageView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab2menu)
    Tab2Menu tab2menu;
    @BindView(R.id.rv_appointed)
    RecyclerView rvAppointed;

    /**
     * Created with no data; rows arrive only through setNewInstance in onGetScheduleList.
     */
    private SimulatorAdapter<AppointScheduleBean> simulatorAdapter;
    /**
     * Assigned in onGetScheduleList only when the result is non-empty; the click handlers index it
     * by adapter position.
     */
    List<AppointScheduleBean> recordBeans;
    /**
     * Shared by the list query and the cancel request; each builder clears it first so keys from
     * the previous request are not sent again.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Only 0 or 1: tab position 1 gives 0, and any other position gives 1.
     */
    private int type = 0;// 查询类型，同时写入列表项的状态
    /**
     * Read once from the "subject" intent extra; null if the caller did not supply it.
     */
    private String subject;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which getAppointScheduleList and cancelAI call.
        DaggerAppointScheduleListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        initImmersionBar();
        return R.layout.activity_appoint_schedule_list;
    }

    private void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        subject = getIntent().getStringExtra("subject");

        initAdapter();
        // Each tab click resets type and reloads. For example, position 1 sets type 0, and
        // position 0 sets type 1.
        tab2menu.setOnItemClickListener(new Tab2Menu.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if ( 1 == position){
                    type = 0;
                } else {
                    type = 1;
                }
                getAppointScheduleList();
            }
        });
        // First load runs with the field's initial type of 0.
        getAppointScheduleList();
    }


    private void initAdapter() {
        simulatorAdapter= new SimulatorAdapter<AppointScheduleBean>(this, R.layout.item_appointed_list, null);
        rvAppointed.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvAppointed.setAdapter(simulatorAdapter);
        // Dispatches by child view id: the code button, the cancel button and the phone icon. The
        // row is looked up in recordBeans by position.
        simulatorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_appoint_code) {
                    doLeftOperation(recordBeans.get(position));

                } else if (view.getId() == R.id.btn_cancel) {
                    // The position is captured when the row is clicked and used later when the
                    // reason is confirmed. The dialog is dismissed before the cancel request is
                    // sent.
                    final CancelDialog cancelDialog = new CancelDialog(AppointScheduleListActivity.this, new CancelDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog, String reason) {
                            dialog.dismiss();
                            cancelAI(reason, position);
                        }
                    });
                    cancelDialog.show();


                } else if (view.getId() == R.id.iv_phone) {
                    doDial(recordBeans.get(position).getTeacherMsisdn());
                }
            }
        });
    }


    /**
     * Chooses an action from the item's status (copied from type) and its flags. For example,
     * status 0, courseType "1" and reserveFlag "0" show the code dialog. With reserveFlag "2", the
     * dialog is built but not shown.
     */
    final void doLeftOperation(AppointScheduleBean bean) {
        // 状态为0且课程类型为1时，弹出预约码对话框
        if (bean.getStatus() == 0 && TextUtils.equals(bean.getCourseType(), "1")) {

            final AppointCodeDialog appointCodeDialog = new AppointCodeDialog(this, bean.getReserveId());
            if (TextUtils.equals(bean.getReserveFlag(), "0") || TextUtils.equals(bean.getReserveFlag(), "1")) {
                appointCodeDialog.show();
            }
        }

        // 状态为1、reserveFlag不为3且未评价时，跳到评价界面
        if (bean.getStatus() == 1 &&  !TextUtils.equals(bean.getReserveFlag(), "3") && bean.getEvaluateFlag() == 0) {
            Intent intent = new Intent(this, AIEvaluateActivity.class);
            // putExtra with a bean compiles only if the bean is Serializable or Parcelable.
            intent.putExtra("AppointScheduleBean", bean);//extra中存内容
            launchActivity(intent);
        }

        // 状态为1、reserveFlag不为3且已评价时，不做跳转
        if (bean.getStatus() == 1 &&  !TextUtils.equals(bean.getReserveFlag(), "3") && bean.getEvaluateFlag() != 0) {
            TextUtils.equals(bean.getCourseType(), "1");
        }


    }

    /**
     * Asks for confirmation before dialling. ACTION_DIAL only opens the dialer with the number
     * filled in, so no call is placed by this code.
     */
    final void doDial(String phone) {
        new CommonDialog(this, "", "拨打 " + phone + "?【仅为模拟】", "取消", "确定", new CommonDialog.OnCancelClick() {
            @Override
            public void onClick(Dialog dialog) {


            }
        }, new CommonDialog.OnOKClick() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);


            }
        }).show();
    }


    /**
     * Sends the reserveId of the row at position together with the typed reason. On success,
     * onCancelSuccess reloads the list.
     */
    final void cancelAI(String reason, int position) {
        map.clear();
        map.put("reserveId", recordBeans.get(position).getReserveId());
        map.put("cancelReason", reason);
        mPresenter.cancelAI(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Sends a fixed page request (limit 7, offsize 1). The body holds the stored student id, which
     * is "" when none was saved, plus the current type and the subject.
     */
    private void getAppointScheduleList() {
        map.clear();
        map.put("limit", 7);
        map.put("offsize", 1);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id",""));
        jsonObject.put("type", type);
        jsonObject.put("subject", subject);
        map.put("body", jsonObject);
        mPresenter.getAppointScheduleList(CommonUtil.toRequestBody( false,map));
    }



    /**
     * No progress indicator is shown while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the presenter's messages as a toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * A non-empty result replaces recordBeans and the adapter data, after each item's status is
     * set to the current type. For example, when 3 items arrive with type 1, all 3 get status 1. A
     * null or empty result only clears rows already in the adapter, so the previous tab's items
     * are not left on screen.
     */
    @Override
    public void onGetScheduleList(List<AppointScheduleBean> recordBeanList) {
        if ( recordBeanList != null && recordBeanList.size() >0) {
            recordBeans = recordBeanList;
            for (int i=0;i<recordBeanList.size(); i++){
                recordBeanList.get(i).setStatus(type);
            }

            simulatorAdapter.setNewInstance(recordBeanList);
            simulatorAdapter.notifyDataSetChanged();

        } else {
            if (simulatorAdapter.getData() != null && simulatorAdapter.getData().size() >0){
                // Clears the adapter's backing list in place, then redraws it.
                simulatorAdapter.getData().clear();
                simulatorAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onCancelSuccess() {
        // Reloads with the current type and subject so the cancelled booking's new state is
        // fetched.
        getAppointScheduleList();
    }

    /**
     * The back image closes the screen.
     */
    @OnClick({R.id.tv_page_title})
    public void onViewClicked( ) {
        killMyself();

    }

    /**
     * Event-bus handler. Only a NoticeEvent whose type is 8 reloads the list, and other events are
     * ignored.
     */
    @Subscriber
    public void onEvent(Object event) {
        if (event instanceof NoticeEvent) {
            // This local holds the event's type and shadows the query-type field of the same name.
            int type = ((NoticeEvent) event).type;
            switch (type) {
                case 8:
                    getAppointScheduleList();
                    break;

            }
        }
    }



}
