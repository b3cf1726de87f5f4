/*
 * A CountDownTimer that keeps the latest remaining time. If a TextView was given, it renders the
 * countdown in one of four styles chosen by type. Types 0 and 3 show mm:ss; types 1 and 2 show
 * whole seconds in a message. On finish it hides the view, or for type 3 resets its text to "10",
 * and then always calls the finish listener.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;

public class MyTimeCountRefresh extends CountDownTimer {
    private int type;
    private TextView textView;//用于显示倒计时数字内容的UI
    /**
     * Updated on every tick; stays 0 until the first tick arrives.
     */
    private long millisUntilFinished;//剩余时间显示

    private onFinishListener onFinishListener;

    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    // type 决定倒计时的显示方式，
    // millisInFuture 与 countDownInterval 都以毫秒为单位
    public MyTimeCountRefresh(int type, long millisInFuture, long countDownInterval, TextView button, onFinishListener onFinishListener) {
        super(millisInFuture, countDownInterval);
        this.textView = button;
        this.onFinishListener = onFinishListener;
        this.type = type;
    }

    /**
     * No view is set here, so the display branches are skipped and only the remaining time and the
     * finish callback work.
     */
    public MyTimeCountRefresh(long millisInFuture, long countDownInterval, onFinishListener onFinishListener) {
        super(millisInFuture, countDownInterval);
        this.onFinishListener = onFinishListener;
    }

    /**
     * 每隔countDownInterval毫秒会回调一次onTick()方法
     * @param l    剩余时间
     */
    @Override
    public void onTick(long l) {
        millisUntilFinished = l;
        DecimalFormat fnum = new DecimalFormat("##.##");
        if (textView != null) {
            if (type == 0) {
                textView.setTextColor(Color.BLACK);
                textView.setVisibility(View.VISIBLE);
                textView.setText(formatTime(l));
            } else if (type == 1) {
                // The cast applies to l before the division, so 5999 ms shows 5 seconds. Values
                // beyond the int range would wrap.
                textView.setText("页面将在" + (int) l / 1000 + "秒后自动关闭，返回考试主界面");
            } else if (type == 2) {
                textView.setText("页面将在" + (int) l / 1000 + "秒后自动返回");
            } else if (type == 3) {
                textView.setText(formatTime(l));
            }
        }
    }

    /**
     * 倒计时完成后会回调此方法
     */
    @Override
    public void onFinish() {
        if (textView != null) {
            // Type 3 keeps the view visible and resets its text to "10". Every other type,
            // including unknown values, hides the view.
            if (type != 3) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText("10");
            }
        }
        // Runs whether or not a view was given.
        onFinishListener.onFinish();
    }

    public interface onFinishListener {
        void onFinish();
    }

    /**
     * Turns milliseconds into zero-padded minutes and seconds, e.g. 125000 gives minute 2 and
     * second 5, so "02:05". Minutes are not capped at 59: 6000000 gives "100:00".
     */
    public String formatTime(long millisecond) {
        String time = "";
        int minute = (int) (millisecond / 1000 / 60);
        int second = (int) (millisecond / 1000 % 60);
        if (minute < 10) {
            //判断秒位如果不足10便在前面补0
            if (second < 10) {
                time = "0" + minute + ":0" + second;
            } else {
                time = "0" + minute + ":" + second;
            }
        } else {
            //判断秒位如果不足10便在前面补0
            if (second < 10) {
                time = minute + ":0" + second;
            } else {
                time = minute + ":" + second;
            }
        }
        return time;
    }
}
