/*
 * Shows either a remote page or an HTML string in a WebView under a header with the given title.
 * initView reads the extras and configures the WebView, and initData then loads one of the two
 * sources. Back presses walk the page history before closing, and onDestroy detaches and destroys
 * the WebView.
 */
package com.example.lejiaxueche.mvp.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.ArmsUtils;

/**
 * 网页：webUrl 为地址（is_url 为 true）时加载该地址，否则显示 data_html 里的 html 文本；标题取 title。
 */
public class WebActivity extends LejBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    private String webUrl;
    private String data;
    private String title;
    /**
     * Defaults to true, so a caller that sends only webUrl gets the page loaded.
     */
    private boolean isUrl;

    @Override
    protected int initLayout() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        webUrl = getIntent().getStringExtra("webUrl");
        data = getIntent().getStringExtra("data_html");
        title = getIntent().getStringExtra("title");
        // 判断是网页还是html文本
        isUrl = getIntent().getBooleanExtra("is_url", true);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        if (isUrl) {
            // In url mode a missing webUrl leaves the WebView blank; data_html is not used as a
            // fallback.
            if (webUrl != null) {
                webView.loadUrl(webUrl);
            }
        } else {
            // With a null base URL the content is placed at about:blank, so relative links and
            // resources in the HTML have nothing to resolve against. A missing data_html shows an
            // empty page.
            webView.loadDataWithBaseURL(null, data == null ? "" : data, "text/html", "UTF-8", null);
        }
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Set to null after destroy so that onBackPressed's null check skips it.
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
