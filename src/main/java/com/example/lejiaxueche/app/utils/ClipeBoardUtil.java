/*
 * Puts the given text on the system clipboard through the legacy text ClipboardManager, replacing
 * whatever it held before.
 */
package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.text.ClipboardManager;

public class ClipeBoardUtil {

    public static void setClipeBoardContent(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        //给剪切板添加内容,粘贴时调用getText()获取
        clipboard.setText(text);

    }


}
