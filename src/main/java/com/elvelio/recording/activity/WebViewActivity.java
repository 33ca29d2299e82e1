package com.elvelio.recording.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.elvelio.recording.base.BaseActivity;
import com.elvelio.recording.databinding.ActivityWebviewBinding;

/**
 * A web page (agreements, privacy, feedback, about) under a title bar. The page address comes in
 * the extra "id" and the title in "title"; back goes back in the page's history first.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("id", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void open(Activity activity, String title, String url) {
        start(activity, title, url);
    }

    @Override
    public void initView() {
        mBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view, not in a browser.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.loadUrl(getIntent().getStringExtra("id"));
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
