/*
 * Shows a download progress dialog driven by a background thread that moves no data. initView
 * wires the close icon to OnCloseClick and starts the thread. On each pass the thread reads the
 * bar's progress, adds 9, sleeps and posts the value through handler, whose handleMessage updates
 * the bar and texts. dismiss forces the finished state, interrupts the thread and clears handler,
 * which the thread checks on each pass to know when to stop.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.mvp.ui.widget.FlikerProgressBar;

public class ProgressDialog extends Dialog {
    private Context context;
    private FlikerProgressBar flikerProgressBar;
    private TextView textProgress;
    private TextView textContent;
    private TextView textHint;
    private ImageView iv_close;
    /**
     * Called with this dialog when the close icon is tapped; the dialog does not close itself, so
     * the callback decides whether to dismiss.
     */
    private OnCloseClick onCloseClick;

    public ProgressDialog(Context context, OnCloseClick onCloseClick) {
        super(context);
        this.context = context;
        this.onCloseClick = onCloseClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        this.setCanceledOnTouchOutside(true);
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        flikerProgressBar = findViewById(R.id.progress);
        textProgress = findViewById(R.id.tv_cur_progress);
        textContent = findViewById(R.id.tv_content);
        textHint = findViewById(R.id.tv_hint);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick.onClick(ProgressDialog.this);
            }
        });
        downLoad();
    }

    Thread downLoadThread;
    /**
     * Bound to the looper of the thread that constructs the dialog, so the progress values sent by
     * the worker thread are applied to the views there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            flikerProgressBar.setProgress(msg.arg1);
            textProgress.setText("当前进度：" + msg.arg1 + "%");
            // The size text scales the percent to 5 MB: 45 gives 45 * 5 * 0.01 = 2.25, shown as
            // 2.25MB/5.00MB.
            textContent.setText(BigDecimalUtils.roundByScale(msg.arg1 * 5 * 0.01, 2) + "MB/5.00MB");
            if (msg.arg1 == 100) {
                flikerProgressBar.finishLoad();
                textHint.setText("下载成功");
            }
        }
    };

    private void downLoad() {
        downLoadThread = new Thread(new Runnable() {
            // Simulated download: advances the progress by 9% every 300 ms until it reaches 100%
            @Override
            public void run() {
                try {
                    while (!downLoadThread.isInterrupted()) {
                        // Reads the bar's current value rather than keeping a local counter, so
                        // each pass continues from the value the handler last applied.
                        float progress = flikerProgressBar.getProgress();
                        int transtion = (int) (Math.random() * 10);
                        progress = progress + 9;
                        Thread.sleep(300);
                        Handler h = handler;
                        // A null handler means dismiss has already run, so the loop stops without
                        // sending.
                        if (h == null) {
                            break;
                        }
                        Message message = h.obtainMessage();
                        // Clamped to 100: starting from 0 the values run 9, 18, and so on up to
                        // 99, then 108, which is sent as 100 and ends the loop.
                        if (progress <= 100) {
                            message.arg1 = (int) progress;

                        } else {
                            message.arg1 = 100;
                        }
                        h.sendMessage(message);
                        if (progress >= 100) {
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        downLoadThread.start();
    }

    @Override
    public void dismiss() {
        // Forces the finished display even if the thread had not reached 100, so the bar and texts
        // always end at 100% and 5.00MB.
        flikerProgressBar.setProgress(100);
        textProgress.setText("当前进度：" + "100" + "%");
        textContent.setText(BigDecimalUtils.roundByScale(5.0, 2) + "MB/5.00MB");
        flikerProgressBar.finishLoad();
        textHint.setText("下载成功");
        // The null check makes a second dismiss skip the interrupt. An interrupt during the sleep
        // throws InterruptedException, which ends run.
        if (handler != null) {
            downLoadThread.interrupt();
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.dismiss();
    }

    public interface OnCloseClick {
        void onClick(Dialog dialog);
    }
}
