/*
 * Runs the timed red-packet rain. initData starts a MyTimeCountRefresh countdown that renders into
 * tvReverseTime, then starts the RedPacketView rain. Each tapped packet increments effectiveCount
 * and updates the "X<n>" label. When the countdown finishes, the rain stops, a RedPackageEvent
 * carrying the count is posted on EventBus for RedPackageDetailActivity's onEvent to submit, and
 * the screen closes with no transition. onDestroy cancels the countdown and drops the reference.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.RedPackageEvent;
import com.example.lejiaxueche.di.component.DaggerRedPackageRainComponent;
import com.example.lejiaxueche.mvp.contract.RedPackageRainContract;
import com.example.lejiaxueche.mvp.presenter.RedPackageRainPresenter;
import com.example.lejiaxueche.mvp.ui.widget.MyTimeCountRefresh;
import com.example.lejiaxueche.mvp.ui.widget.redPackageRain.RedPacket;
import com.example.lejiaxueche.mvp.ui.widget.redPackageRain.RedPacketView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * @Description 红包雨
 */
public class RedPackageRainActivity extends BaseActivity<RedPackageRainPresenter> implements RedPackageRainContract.View {

    @BindView(R.id.red_packets_view)
    RedPacketView redPacketsView;
    @BindView(R.id.tv_red_package_count)
    TextView tvRedPackageCount;
    @BindView(R.id.ll_red_package_count)
    LinearLayout llRedPackageCount;
    @BindView(R.id.tv_reverse_time)
    TextView tvReverseTime;

    /**
     * Starts at 0 for each activity instance and rises by one per tapped packet. For example,
     * three taps show "X3" and the event carries 3.
     */
    private int effectiveCount; //点击红包次数
    private MyTimeCountRefresh myTimeCountRefresh;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRedPackageRainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_red_package_rain; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置倒计时
        myTimeCountRefresh = new MyTimeCountRefresh(3, 10000,
                1000, tvReverseTime, new MyTimeCountRefresh.onFinishListener() {
            @Override
            public void onFinish() {
                // The rain is stopped before the count is posted, so the value sent is the final
                // one; the screen closes only after the post.
                stopRedRain();
                //发送数量
                EventBus.getDefault().post(new RedPackageEvent(null, effectiveCount));
                killMyself();
            }
        });
        myTimeCountRefresh.start();
        //开始下雨
        startRedRain();


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // overridePendingTransition(0, 0) must follow finish() to suppress the exit animation.
        finish();
        //去掉过渡效果
        overridePendingTransition(0, 0);

    }



    @Override
    public void onBackPressed() {
        // Back is routed through killMyself, so leaving early also skips the transition; on this
        // path no RedPackageEvent is posted, and onDestroy then cancels the countdown.
        killMyself();
    }


    /**
     * @Description 开始落雨
     */
    private void startRedRain() {
        redPacketsView.setVisibility(View.VISIBLE);
        redPacketsView.startRain();
        // Every click reported by the view counts as one tap; the listener itself does not check
        // anything about the RedPacket argument.
        redPacketsView.setOnRedPacketClickListener(new RedPacketView.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClickListener(RedPacket redPacket) {
                effectiveCount++;
                setRedPackageUI();
            }
        });

    }

    /**
     * @Description 设置抢到的红包数量
     */
    private void setRedPackageUI() {
        tvRedPackageCount.setText("X" + effectiveCount);
    }

    /**
     * @Description 停止红包雨
     */
    private void stopRedRain() {
        redPacketsView.stopRainNow();
    }

    /**
     * @Description 取消倒计时
     */
    @Override
    protected void onDestroy() {
        // The null check keeps this safe if initData never ran; the field is cleared after cancel.
        if (myTimeCountRefresh != null) {
            myTimeCountRefresh.cancel();
            myTimeCountRefresh = null;
        }
        super.onDestroy();
    }
}
