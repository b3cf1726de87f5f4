/*
 * Plays one course video and reports the viewing time. initData reads the intent extras and starts
 * a chain of requests: a token request, then onGetToken, then a video request for fileid, then
 * onGetClassHoursVideo with the psign, which starts playback. During playback, onVideoDuringPlay
 * pauses long videos at one third and two thirds of the period and waits for a dialog. At the end,
 * onVideoEndPlay posts the duration unless finish is "1". One map is reused by all three requests,
 * and player callbacks keep isLand current for back handling.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerClassVideoPlayComponent;
import com.example.lejiaxueche.mvp.contract.ClassVideoPlayContract;
import com.example.lejiaxueche.mvp.presenter.ClassVideoPlayPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.ShowMessageDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerVideoId;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.util.HashMap;
import java.util.Map;

public class ClassVideoPlayActivity extends BaseActivity<ClassVideoPlayPresenter>
        implements ClassVideoPlayContract.View, SuperPlayerView.OnSuperPlayerViewCallback {


    @BindView(R.id.spv_player)
    SuperPlayerView spvPlayer;
    /**
     * Set from the "fileid" extra and sent with the video request, the player model and the
     * duration report.
     */
    private String fileid;
    private String period,startTime, endTime, token,subject, finish;
    /**
     * period_time is one third of period, in the same unit as the progress value. flag alternates
     * 0 and 1 so the two checkpoint dialogs each show once, in order.
     */
    private int period_time,flag;
    private LoadingDialog loadingDialog;
    /**
     * Shared by all requests, which is why every builder clears it first.
     */
    private Map<String, Object> map = new HashMap<>();
    private boolean isLand;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassVideoPlayComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_class_video_play; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each extra is read only when present, so a missing extra leaves its field at null.
        if (null != getIntent().getStringExtra("fileid")) {
            fileid = getIntent().getStringExtra("fileid");
        }
        if (null != getIntent().getStringExtra("period")) {
            period = getIntent().getStringExtra("period");
            // period must be a decimal integer string, or parseInt throws. Integer division
            // truncates: "900" gives 300 and "1000" gives 333.
            period_time = Integer.parseInt(period) / 3;
        }
        if (null != getIntent().getStringExtra("subject")) {
           subject= getIntent().getStringExtra("subject");

        }
        if (null != getIntent().getStringExtra("finish")) {
            finish= getIntent().getStringExtra("finish");

        }

        // The callback is registered before playback starts so fullscreen, end and progress events
        // reach this activity.
        spvPlayer.setPlayerViewCallback(this);
        loadingDialog = new LoadingDialog(this);
        // Starts the request chain. Playback only begins after both the token reply and the video
        // reply have arrived.
        getToken();
    }

    /**
     * 获取token
     */
    private void getToken() {
        map.clear();
        map.put("licence_id", 62);
        map.put("licence_title", "");
        // User details come from MMKV and default to an empty string when absent.
        map.put("real_name", MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
        map.put("phone", MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
        map.put("idcard", MmkvHelper.getInstance().getMmkv().decodeString("stu_idCard", ""));
        map.put("province_id", "350000");
        map.put("sex", "0");
        map.put("city_id", "350200");
        map.put("term", "");
        map.put("is_pay", 2);
        map.put("study_no", "");
        map.put("birthday", "");
        map.put("password", "123456");
        map.put("deviceid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "android");
        map.put("deviceos", "android");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.getToken(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetToken(String usertoken) {
        // Stored because postDuration must send the same token later.
        token = usertoken;
        getClassHoursVideo(usertoken);
    }


    /**
     * 获取课程视频
     */
    private void getClassHoursVideo(String token) {
        map.clear();
        map.put("fileid", fileid);
        map.put("type", "2");
        map.put("deviceid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "android");
        map.put("deviceos", "android");
        map.put("usertoken", token);
        mPresenter.getClassHoursVideo(CommonUtil.toRequestBody(false, map));
    }


    @Override
    public void onGetClassHoursVideo(String psign) {
        // Whole seconds since the epoch, as a string. For example, 12345678 ms becomes "12345".
        startTime = String.valueOf(System.currentTimeMillis() / 1000);
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        superPlayerModel.appId = 0; // Tencent Cloud VOD app id
        superPlayerModel.videoId = new SuperPlayerVideoId();
        superPlayerModel.videoId.fileId = fileid;
        superPlayerModel.videoId.pSign = psign;
        spvPlayer.playWithModel(superPlayerModel);
    }

    private void postDuration() {
        // The duration sent is the period from the intent, not endTime minus startTime.
        endTime = String.valueOf(System.currentTimeMillis() / 1000);
        map.clear();
        map.put("fileid", fileid);
        map.put("starttime", startTime);
        map.put("endtime", endTime);
        map.put("duration", period);
        map.put("deviceid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "android");
        map.put("deviceos", "android");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("usertoken", token);
        map.put("finishFlag", "1");
        map.put("subject", subject);
        mPresenter.postDuration(CommonUtil.toRequestBody(false, map));
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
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
        // Finishes the activity and also resets the player.
        finish();
        spvPlayer.resetPlayer();
    }

    @Override
    public void onBackPressed() {
        // 显示悬浮窗
        if (isLand) {
            showFloatWindow();
        } else {
            finish();
            spvPlayer.resetPlayer();
            super.onBackPressed();
        }
    }

    /**
     * 显示悬浮窗
     */
    private void showFloatWindow() {
        //请注意，仅处于点播播放状态时才可以进行切换
        if (spvPlayer.getPlayState() == 1) {
            // Only in play state 1 does back switch the player to mode 1. In any other state the
            // player is reset and the activity finishes.
            spvPlayer.requestPlayMode(1);
        } else {
            spvPlayer.resetPlayer();
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback only if the state is 1, and in that case moves the player out of mode 3
        // back to mode 1.
        if (spvPlayer.getPlayState() == 1) {
            Log.i(TAG, "onResume state :" + spvPlayer.getPlayState());
            spvPlayer.onResume();
            if (spvPlayer.getPlayMode() == 3) {
                spvPlayer.requestPlayMode(1);
            }
        }
        if (spvPlayer.getPlayMode() == 2) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 19) {
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                // On API 19 and up, the fullscreen, hide-navigation and immersive-sticky flags
                // keep the bars hidden, and a swipe shows them only briefly.
                int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause state :" + spvPlayer.getPlayState());
        // In mode 3 the player is not paused when the activity goes to the background.
        if (spvPlayer.getPlayMode() != 3) {
            spvPlayer.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理资源
        if (spvPlayer != null) {
            // In mode 3 the player is neither released nor reset on destroy.
            if (spvPlayer.getPlayMode() != 3) {
                spvPlayer.release();
                spvPlayer.resetPlayer();
            }
        }
    }

    @Override
    public void onStartFullScreenPlay() {
        // isLand is kept in step with fullscreen by the player itself and read by onBackPressed.
        isLand = true;
    }

    @Override
    public void onStopFullScreenPlay() {
        isLand = false;
    }

    @Override
    public void onClickFloatCloseBtn() {
        spvPlayer.resetPlayer();
    }

    @Override
    public void onClickSmallReturnBtn() {
        killMyself();
    }

    @Override
    public void onVideoEndPlay() {
        // Because of the emptiness checks, this amounts to "finish is not '1'". A null or empty
        // finish therefore posts the duration.
        if (TextUtils.isEmpty(finish) || (!TextUtils.isEmpty(finish) && !TextUtils.equals(finish,"1"))) {
            postDuration();
        }
    }

    @Override
    public void onVideoDuringPlay(int progress) {
        Log.e("progress", progress + "s");
        // All four conditions must hold: progress is positive, period is over 360, progress is a
        // whole multiple of period_time, and the lesson is not finished. For example, with period
        // 900 and period_time 300, progress 300 leads to case 1, 600 to case 2, and 900 to neither
        // case.
        if (progress > 0 && Integer.parseInt(period)>360 && progress % period_time == 0 && (TextUtils.isEmpty(finish) || (!TextUtils.isEmpty(finish) && !TextUtils.equals(finish,"1")))) {
            switch (progress / period_time) {
                case 1:
                    // flag 0 lets the first checkpoint fire only once, even if progress 300 is
                    // reported repeatedly. Flipping flag to 1 then allows case 2.
                    if (flag == 0) {
                        spvPlayer.onPause();
                        spvPlayer.updatePlayState(2);
                        if (flag == 0) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }
                        // OK resumes the player, sets the play state back to 1 and closes the
                        // dialog.
                        ShowMessageDialog showMessageDialog = new ShowMessageDialog(this, new ShowMessageDialog.OnOKClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                spvPlayer.onResume();
                                spvPlayer.updatePlayState(1);
                                dialog.dismiss();
                            }
                        });
                        showMessageDialog.show();
                    }
                    break;
                case 2:
                    // Requires case 1 to have run first, then sets flag back to 0.
                    if (flag == 1) {
                        spvPlayer.onPause();
                        spvPlayer.updatePlayState(2);
                        if (flag == 0) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }
                        ShowMessageDialog showMessageDialog = new ShowMessageDialog(this, new ShowMessageDialog.OnOKClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                spvPlayer.onResume();
                                spvPlayer.updatePlayState(1);
                                dialog.dismiss();
                            }
                        });
                        showMessageDialog.show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onStartFloatWindowPlay() {
        // Opens the launcher in a new task, which sends the app to the background while the player
        // continues.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }
}
