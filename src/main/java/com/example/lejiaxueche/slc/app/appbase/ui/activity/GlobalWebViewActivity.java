/*
 * Callers pass getBundle's result as the intent extras, and onBindView reads the same two keys
 * back: it sets the toolbar title, inflates a web view into the layout's content container and
 * loads the URL there.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.AppActivityWebViewBinding;
import com.example.lejiaxueche.databinding.AppFragmentWebViewBinding;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.base.AppMvvmBaseToolBarActivity;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;

/**
 * Shows one web page under a toolbar with its title; links open in the same page.
 */
public class GlobalWebViewActivity extends AppMvvmBaseToolBarActivity<AppActivityWebViewBinding, AppBaseViewModel> {
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    /**
     * The keys are private to this class, so this is where a caller gets extras that onBindView
     * will find.
     */
    public static Bundle getBundle(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_TITLE, title);
        return bundle;
    }

    @Override
    public Object setContentView() {
        return R.layout.app_activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Runs the base toolbar setup (back icon, text sizes) before this screen sets its own
        // title.
        super.onBindView(savedInstanceState);
        mSlcToolBarDelegate.getTitleTextView().setText(getIntent().getStringExtra(KEY_TITLE));

        AppFragmentWebViewBinding webViewBinding = AppFragmentWebViewBinding.inflate(getLayoutInflater(), getDataBinding().developersContentView, true);
        webViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links loading inside this web view instead of
        // handing them to another app.
        webViewBinding.webView.setWebViewClient(new WebViewClient());
        webViewBinding.webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
