/*
 * A clickable text span that passes the string stored at construction to a callback when tapped,
 * and draws without an underline.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickableSpan extends ClickableSpan {

    //接收到的参数
    private String content;
    private Context context;

    public interface OnClickListener {
        void onClick(String name);
    }

    public OnClickListener onClickListener;

    public MyClickableSpan(Context context, String content,OnClickListener onClickListener) {
        this.content = content;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    //点击事件
    @Override
    public void onClick(View widget) {
        // The callback receives the stored content string, not the tapped view.
        onClickListener.onClick(content);
    }

    //修改样式
    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the span gets none of the default link styling from
        // ClickableSpan. Only the underline is switched off explicitly.
        ds.setUnderlineText(false);//去掉下划线
    }

}
