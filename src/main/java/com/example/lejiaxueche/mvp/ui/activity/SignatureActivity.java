/*
 * Lets the user sign on a pad one piece at a time. A timer on a handler keeps checking when the
 * finger last lifted. Once the pad has sat idle, the timer copies the strokes into a bitmap,
 * appends it to a horizontal strip and wipes the pad for the next piece. The pad listener writes
 * downTime, the timer reads it, and both share the bitmaps list and the adapter. Confirm takes a
 * picture of the whole strip, scales it, posts it as a SignEvent and closes the screen, and
 * onDestroy stops the timer.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.SignEvent;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSignatureComponent;
import com.example.lejiaxueche.mvp.contract.SignatureContract;
import com.example.lejiaxueche.mvp.presenter.SignaturePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.SchoolHonorAdapter;
import com.example.lejiaxueche.mvp.ui.widget.signpad.views.SignaturePad;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SignatureActivity extends BaseActivity<SignaturePresenter>
        implements SignatureContract.View {

    @BindView(R.id.sign_view)
    SignaturePad signView;
    @BindView(R.id.rv_sign_content)
    RecyclerView rvSignContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_restart_sign)
    TextView tvRestartSign;
    @BindView(R.id.tv_confirm_sign)
    TextView tvConfirmSign;
    /**
     * Time the pad reports when a finger lifts. It starts at 0, so the early ticks pass the idle
     * test but find the pad empty and do nothing.
     */
    private long downTime;
    /**
     * Built with no looper argument while the activity is created, so the timer ticks run on the
     * main thread, where touching the views is allowed.
     */
    private Handler mHandler = new Handler();
    /**
     * Each entry is one piece of the signature, split off by idle time and kept in drawing order.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private SchoolHonorAdapter schoolHonorAdapter;
    // Polls every 100 ms; once the pad has been idle for over a second, moves the drawn stroke into the list
    Runnable myTimerRun = new Runnable() {
        @Override
        public void run() {
            long upTime = System.currentTimeMillis();
            // Integer division means 1999 ms gives 1 and fails, while 2000 ms gives 2 and passes,
            // so a piece is taken only after at least two seconds of idle.
            if ((upTime - downTime) / 1000 > 1) {
                if (!signView.isEmpty()) {
                    Bitmap bitmap = signView.getSignatureBitmap();
                    bitmaps.add(bitmap);
                    schoolHonorAdapter.setNewInstance(bitmaps);
                    schoolHonorAdapter.notifyDataSetChanged();
                    // Clearing after the copy leaves the pad empty, so the next tick cannot add
                    // the same strokes again.
                    signView.clear();
                }
            }
            // Reposts itself every time, so the loop keeps running until onDestroy removes it.
            mHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSignatureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).
                fitsSystemWindows(true).
                statusBarColor(R.color.colorPrimary).
                statusBarDarkFont(true).
                init();
        return R.layout.activity_signature;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this,R.color.colorPrimary));
        tvTitle.setText("个人签名");

        initSignAdapter();

        signView.setMinWidth(10.0f);
        signView.setOnSignedListener(new SignaturePad.OnSignedListener() {

            @Override
            public void onStartSigning() {
            }

            //手指松开的时间
            @Override
            public void onSigned(long downTime) {
                 // Stores the lift time from the pad, which the timer measures idle time from.
                 SignatureActivity.this.downTime = downTime;
            }

            @Override
            public void onClear() {

            }
        });

        // Starts the idle loop. It uses the adapter, so initSignAdapter must run before this line.
        mHandler.postDelayed(myTimerRun, 100) ;

    }

    private void initSignAdapter() {
        // Starts with no data, and the timer hands it pieces through setNewInstance.
        schoolHonorAdapter = new SchoolHonorAdapter(this, R.layout.item_normal_image, null);
        // A horizontal layout puts the pieces side by side, so they read as one line of writing.
        rvSignContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSignContent.setAdapter(schoolHonorAdapter);
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.tv_restart_sign, R.id.tv_confirm_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_restart_sign:
                // Empties only the strip. Strokes still on the pad that the timer has not taken
                // yet stay where they are.
                schoolHonorAdapter.getData().clear();
                schoolHonorAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_confirm_sign:
                // Captures the strip as drawn on screen, so the pieces appear side by side. If the
                // capture is null, nothing is posted and the screen stays open.
                Bitmap bitmap = BitmapUtil.getViewBitmap(rvSignContent);
                if (bitmap != null) {
                    // The image is scaled to 150 by 60 before it reaches any SignEvent subscriber.
                    EventBus.getDefault().post(new SignEvent( BitmapUtil.zoomBitmap(bitmap,150,60)));
                    killMyself();
                }
                break;
        }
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


    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removing the callback stops the loop from reposting itself, so it cannot keep
            // touching views after the activity is gone.
            mHandler.removeCallbacks(myTimerRun);
            mHandler = null;
        }
        super.onDestroy();
    }

}
