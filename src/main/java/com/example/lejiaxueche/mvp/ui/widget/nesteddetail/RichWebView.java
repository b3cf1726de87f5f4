package com.example.lejiaxueche.mvp.ui.widget.nesteddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the rich text of a detail page (an HTML fragment from the server), placed inside
 * the page's own scrolling: it is as high as its content and has no scroll bars, and the
 * fragment is wrapped in a page that fits it to the view's width (pictures and tables scaled
 * down, long words broken).
 */
public class RichWebView extends WebView {

    private static final String PAGE_HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>body{word-wrap:break-word;}"
            + "img,video,table{max-width:100%!important;height:auto!important;}</style></head><body>";
    private static final String PAGE_TAIL = "</body></html>";

    public RichWebView(Context context) {
        super(context);
        init();
    }

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * A fragment (no html element of its own) is wrapped in the fitting page first; a whole page
     * is loaded as it is.
     */
    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        String page = data;
        if (data != null && !data.toLowerCase().contains("<html")) {
            page = PAGE_HEAD + data + PAGE_TAIL;
        }
        super.loadDataWithBaseURL(baseUrl, page, mimeType, encoding, historyUrl);
    }
}
