package com.welvevex.comic.mvvm.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welvevex.comic.R;

import java.util.HashMap;
import java.util.Map;

import app.ui.binding.WebViewBinding;
import core.base.common.activity.BaseActivity;

/**
 * A web page in the app (the H5 payment page, for one): extras "title", "url" and, optionally,
 * "headers", a HashMap of the request headers the page is loaded with (a Referer, for one).
 */
public final class WebViewActivity extends BaseActivity {

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        return new WebViewBinding((LinearLayout) view, view.findViewById(R.id.fl),
                view.findViewById(R.id.iv_back), view.findViewById(R.id.ll_web_title),
                view.findViewById(R.id.tv_web_title), view.findViewById(R.id.web_view));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        WebViewBinding binding = (WebViewBinding) getBinding();
        binding.textView.setText(getIntent().getStringExtra("title"));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        Map<String, String> headers = (Map<String, String>) getIntent().getSerializableExtra("headers");
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            binding.webView.loadUrl(url, headers != null ? headers : new HashMap<>());
        }
    }

    @Override
    public void initListener() {
        ((WebViewBinding) getBinding()).imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /** Back goes back in the page's history first. */
    @Override
    public void onBackPressed() {
        WebView webView = ((WebViewBinding) getBinding()).webView;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
