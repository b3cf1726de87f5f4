/*
 * Counts down on a verification-code button. While ticking, it disables the button and shows the
 * whole seconds left; on finish, it re-enables the button and restores its idle background.
 */
package com.example.lejiaxueche.app.utils;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.Button;

import java.lang.ref.WeakReference;

public class CountDownTimerUtils extends CountDownTimer {

    /**
     * Held weakly so a running timer does not keep a destroyed screen's button alive; both
     * callbacks cancel the timer once the button has been collected.
     */
    private WeakReference<Button> mbutton;
    private Drawable drawable1;
    private Drawable drawable2;

    /**
     * @param button            控制的按钮
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔时间
     * @param drawable1         计时结束后的按钮背景
     * @param drawable2         计时过程中的按钮背景
     */
    public CountDownTimerUtils(Button button, long millisInFuture, long countDownInterval, Drawable drawable1, Drawable drawable2) {
        super(millisInFuture, countDownInterval);
        this.mbutton = new WeakReference<>(button);
        this.drawable2 = drawable2;
        this.drawable1 = drawable1;
    }

    @Override    //计时过程显示
    public void onTick(long millisUntilFinished) {
        if (mbutton.get() == null) {
            this.cancle();
            return;
        }
        mbutton.get().setClickable(false);  //设置不可点击
        // Integer division drops the remainder, so 59,999 ms left shows as 59.
        mbutton.get().setText(millisUntilFinished / 1000 + "秒后可重新发送");  //设置倒计时时间
        mbutton.get().setBackground(drawable2);
    }

    @Override    //计时完毕时触发
    public void onFinish() {
        if (mbutton.get() == null) {
            this.cancle();
            return;
        }
        mbutton.get().setText("重新获取验证码");
        mbutton.get().setClickable(true);
        mbutton.get().setBackground(drawable1);
    }

    public void cancle() {
        this.cancel();
    }
}
