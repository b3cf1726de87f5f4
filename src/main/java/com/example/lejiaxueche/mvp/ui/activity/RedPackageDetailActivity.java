/*
 * Drives the red-packet event landing screen. initData asks the presenter for the participant
 * count, the notice list and the rule text, and the presenter answers through the View callbacks
 * below, which fill the views. While the screen is resumed, a Handler reposts a runnable every
 * 1000 ms to poll the rain-fall window, and queryRedPackageRainFallTime(boolean, boolean, String)
 * enables or disables the start button from the reply. The start button opens
 * RedPackageRainActivity. When that screen posts a RedPackageEvent through EventBus, onEvent
 * refreshes the participants and submits the tap count, and onCrazyRedPackage shows the result
 * dialog. One map is reused for every request, so most request helpers clear it before filling it.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.RedPackageJoinBean;
import com.example.lejiaxueche.app.data.event.RedPackageEvent;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.SimpleDateUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerRedPackageDetailComponent;
import com.example.lejiaxueche.mvp.contract.RedPackageDetailContract;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageNoticeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageRewardBean;
import com.example.lejiaxueche.mvp.presenter.RedPackageDetailPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.StudentIconAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.ActivityRuleDialog;
import com.example.lejiaxueche.mvp.ui.dialog.MyRedPackageListDialog;
import com.example.lejiaxueche.mvp.ui.dialog.RecommendDialog;
import com.example.lejiaxueche.mvp.ui.dialog.RedPackageDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ShareSuccessDialog;
import com.example.lejiaxueche.mvp.ui.widget.NoticeView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * @Description 红包活动首页
 */
public class RedPackageDetailActivity extends BaseActivity<RedPackageDetailPresenter> implements RedPackageDetailContract.View {

    @BindView(R.id.iv_image_back)
    ImageView ivImageBack;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_join_num)
    TextView tvJoinNum;
    @BindView(R.id.rv_join_icons)
    RecyclerView rvJoinIcons;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.noticeView)
    NoticeView smvAnnounce;
    @BindView(R.id.btn_start)
    Button btnStart;

    /**
     * Shared request parameters for every presenter call; each helper that calls clear() first
     * drops keys left by the previous request before adding its own.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Filled only by onRedPackageNotice; onResume uses its emptiness to decide whether there is
     * anything for the notice view to flip.
     */
    private List<String> announceList = new ArrayList<>();
    /**
     * Set by getRedPackageRule; the explain click opens the rule dialog only once this is
     * non-empty, so clicks before the rule arrives do nothing.
     */
    private String rule;
    /**
     * Tap count taken from the last RedPackageEvent; it is both sent in the grab request and
     * passed to RedPackageDialog.
     */
    private int effectiveCount;
    private StudentIconAdapter studentIconAdapter;
    private RedPackageJoinBean redPackageJoinBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRedPackageDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_FE3E4F)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_red_package_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getParticipants();
        getRedPackageNotices();
        getRule();
    }

    private void getRule() {
        map.clear();
        // The rule request sends an empty map; the reply arrives in getRedPackageRule.
        mPresenter.redPackageRule(CommonUtil.toRequestBody(false, map));
    }


    /**
     * @Description 判断抢红包时间
     */
    private void queryRedPackageRainFallTime() {
        map.clear();
        // The open id is read from MMKV storage, with the literal default used when none is
        // stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.queryRedPackageRainFallTime(CommonUtil.toRequestBody(false, map));
    }

    /**
     * @Description 获取参与人数
     */
    private void getParticipants() {
        map.clear();
        mPresenter.participants(CommonUtil.toRequestBody(false, map));
    }

    /**
     * @Description 红包公告
     */
    private void getRedPackageNotices() {
        map.clear();
        mPresenter.redPackageNotice(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Exists only between onResume and the first of onPause, onStop or onDestroy; it is null at
     * other times.
     */
    private Handler handler = null;

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh Handler is made on each resume, and post runs the poll at once rather than after
        // the first delay.
        handler = new Handler();
        handler.post(redPackageRunnable);
        // Restarts the notice flipper on return, but only when the notice list loaded with at
        // least one entry.
        if (!announceList.isEmpty()) {
            smvAnnounce.startFlipping();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the poll while the screen is not in the foreground; the null check lets onStop and
        // onDestroy repeat this cleanup without error.
        if (handler != null) {
            handler.removeCallbacks(redPackageRunnable);
            handler = null;
        }
        smvAnnounce.stopFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(redPackageRunnable);
            handler = null;
        }
        smvAnnounce.stopFlipping();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(redPackageRunnable);
            handler = null;
        }
    }

    /**
     * Polls the rain-fall window once, then reschedules itself 1000 ms later, so polling continues
     * until removeCallbacks is called.
     */
    private Runnable redPackageRunnable = new Runnable() {
        @Override
        public void run() {
            queryRedPackageRainFallTime();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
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
     * Handles the four bound click targets: back, rule text, my red packets and start.
     */
    @OnClick({R.id.iv_image_back, R.id.tv_explain, R.id.tv_my_red_package, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image_back:
                //返回
                killMyself();
                break;
            case R.id.tv_explain:
                //活动说明
                if (!TextUtils.isEmpty(rule)) {
                    ActivityRuleDialog activityRuleDialog = new ActivityRuleDialog(this, rule);
                    activityRuleDialog.show();
                }

                break;
            case R.id.tv_my_red_package:
                //我的红包
                queryRedPackageRainAwards();
                break;
            case R.id.btn_start:
                //立即开抢
                launchActivity(new Intent(this, RedPackageRainActivity.class));
                break;
        }
    }

    /**
     * @Description 获取红包列表
     */
    private void queryRedPackageRainAwards() {
        // This call hands the map itself to the presenter instead of a request body, and it adds
        // the open id without clearing the map first.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.queryRedPackageRainAwards(map);
    }

    /**
     * @Description 获取参与人数
     */
    @Override
    public void onGetParticipants(RedPackageJoinBean redPackageJoinBean) {
        // The bean is stored and the views change only when the result list is non-empty; an empty
        // or null list leaves the previous count and icons as they were.
        this.redPackageJoinBean = redPackageJoinBean;
        if (redPackageJoinBean.getResult() != null && redPackageJoinBean.getResult().size() > 0) {
            tvJoinNum.setText(redPackageJoinBean.getSum() + "人参与");
            // At most four avatars are shown. For example, with 7 participants, subList(0, 4)
            // shows the first four, while the label still shows getSum().
            studentIconAdapter = new StudentIconAdapter<>(this,
                    redPackageJoinBean.getResult().size() > 4 ? redPackageJoinBean.getResult().subList(0, 4) : redPackageJoinBean.getResult());
            rvJoinIcons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvJoinIcons.setAdapter(studentIconAdapter);
        }

    }

    /**
     * @Description 我的红包列表
     */
    @Override
    public void onQueryRedPackageRainAwards(List<RedPackageAwardListBean> redPackageAwardListBeans) {
        MyRedPackageListDialog myRedPackageListDialog = new MyRedPackageListDialog(this, redPackageAwardListBeans);
        myRedPackageListDialog.show();
    }

    /**
     * @Description 抢到红包时
     */
    @Override
    public void onCrazyRedPackage(RedPackageRewardBean redPackageRewardBean) {
        // The share button dismisses the result dialog and then checks through PayUtil whether
        // WeChat is installed; if it is, a RecommendDialog is shown in a non-draggable XPopup that
        // is destroyed on dismiss, and if not, a toast is shown.
        RedPackageDialog redPackageDialog = new RedPackageDialog(this, effectiveCount, redPackageRewardBean, new RedPackageDialog.OnShareClick() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                if (PayUtil.isWeixinAvilible(RedPackageDetailActivity.this)) {
                    new XPopup.Builder(RedPackageDetailActivity.this).enableDrag(false).isDestroyOnDismiss(true)
                            .asCustom(new RecommendDialog(RedPackageDetailActivity.this, "2")).show();
                } else {
                    showMessage("请检查是否安装微信");
                }
            }
        });
        redPackageDialog.show();
    }

    /**
     * @Description 获取详情
     */
    @Override
    public void getRedPackageRule(String time, String rule) {
        // Presenter callback: the time text is shown directly, and the rule is kept for the
        // explain dialog.
        tvTime.setText(time);
        this.rule = rule;
    }

    /**
     * @Description 红包公告
     */
    @Override
    public void onRedPackageNotice(RedPackageNoticeBean redPackageNoticeBean) {
        // Clearing first keeps a repeated notice response from duplicating entries.
        announceList.clear();
        if (redPackageNoticeBean.getResult() != null && redPackageNoticeBean.getResult().size() > 0) {
            for (int i = 0; i < redPackageNoticeBean.getResult().size(); i++) {
                // Entries whose packageName is "redPackage" show the amount rounded to scale 2.
                // For example, a className of "3.456" gives 3.46. className must parse as a double
                // here, or parseDouble throws.
                if (TextUtils.equals(redPackageNoticeBean.getResult().get(i).getPackageName(), "redPackage")) {
                    announceList.add("恭喜" + redPackageNoticeBean.getResult().get(i).getName() + "抢到了"
                            + BigDecimalUtils.roundByScale(Double.parseDouble(redPackageNoticeBean.getResult().get(i).getClassName()), 2) + "元红包");
                } else {
                    // For other packages, a positive amount is rounded to scale 0 and shown in
                    // front of the package name; a zero or negative amount shows only the package
                    // name.
                    if (Double.parseDouble(redPackageNoticeBean.getResult().get(i).getClassName()) > 0) {
                        announceList.add("恭喜" + redPackageNoticeBean.getResult().get(i).getName() + "抢到了"
                                + BigDecimalUtils.roundByScale(Double.parseDouble(redPackageNoticeBean.getResult().get(i).getClassName()), 0) + "元"
                                + redPackageNoticeBean.getResult().get(i).getPackageName());
                    } else {
                        announceList.add("恭喜" + redPackageNoticeBean.getResult().get(i).getName() + "抢到了"
                                + redPackageNoticeBean.getResult().get(i).getPackageName());
                    }
                }

            }
            // Flipping starts only when the response had entries; with an empty result the notice
            // view is left untouched.
            smvAnnounce.addNotice(announceList, 15, true);
            smvAnnounce.startFlipping();
        }
    }

    /**
     * @Description 红包雨抢红包时间
     */
    @Override
    public void queryRedPackageRainFallTime(boolean isInActivityTime, boolean isJoin, String nextTime) {
        // The button is enabled only when the time is inside the activity window and the user has
        // not yet joined.
        if (isInActivityTime && !isJoin) {
            btnStart.setEnabled(true);
            btnStart.setText("立即开抢");
            tvTitle.setText("立即开抢");
        } else {
            btnStart.setEnabled(false);
            if (!TextUtils.isEmpty(nextTime)) {
                // nextTime is split at its first space. If the date part is named "明天" (tomorrow)
                // by SimpleDateUtil, the texts say the day is over.
                if (TextUtils.equals("明天", SimpleDateUtil.getDayName(nextTime.split(" ")[0]))) {
                    btnStart.setText("今天已结束");
                    tvTitle.setText("今天已结束");
                } else {
                    // Otherwise the hour is taken from the time part. For example, "<date> 09:00"
                    // gives split(" ")[1] = "09:00", then split(":")[0] = "09", and parseInt gives
                    // 9, so the text reads "下一波9点开抢".
                    btnStart.setText("下一波" + Integer.parseInt(nextTime.split(" ")[1].split(":")[0]) + "点开抢");
                    tvTitle.setText("下一波" + Integer.parseInt(nextTime.split(" ")[1].split(":")[0]) + "点开抢");
                }
            } else {
                // An empty or null nextTime is also shown as the day being over.
                btnStart.setText("今天已结束");
                tvTitle.setText("今天已结束");
            }
        }
    }

    /**
     * @Description 分享得积分
     */
    private void addPoint() {
        map.clear();
        map.put("businessItemId", "HBY2021");
        // Unlike the other requests, the open id defaults to an empty string here.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.addUserPointShare(CommonUtil.toRequestBody(false, map));
    }

    /**
     * @Description 分享得积分
     */
    @Override
    public void addUserPoint(int point) {
        // A point value of 0 shows no dialog; any other value, including a negative one, opens
        // ShareSuccessDialog.
        if (point != 0) {
            ShareSuccessDialog shareSuccessDialog = new ShareSuccessDialog(this, point);
            shareSuccessDialog.show();
        }
    }

    /**
     * 接收事件
     */
    @Subscriber
    public void onEvent(Object key) {
        // The subscriber receives any posted object and acts only on the two event types below;
        // anything else is ignored.
        if (key instanceof RedPackageEvent) {
            //抢完红包，增加参与人数
            getParticipants();
            // effectiveCount must be assigned before sendCrazyRedPackage, because that method
            // reads the field for both the request and the presenter argument.
            effectiveCount = ((RedPackageEvent) key).effectiveCount;
            sendCrazyRedPackage();
        } else if (key instanceof ShareSuccessEvent) {
            // Only a share event whose key is 1 earns points; other keys are ignored.
            if (((ShareSuccessEvent) key).key == 1) {
                addPoint();
            }

        }
    }

    /**
     * @Description 抢取红包
     */
    private void sendCrazyRedPackage() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        // The count goes into the body as "times" and is also passed to the presenter directly.
        map.put("times", effectiveCount);
        mPresenter.crazyRedPackage(CommonUtil.toRequestBody(false, map), effectiveCount);
    }

}
