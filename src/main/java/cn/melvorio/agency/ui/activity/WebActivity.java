/*
 * Hosts a WebView showing a page whose address comes from the launching intent, with JavaScript
 * enabled, the title bar following the page title and a progress bar following load progress.
 * initView configures the view and reads the address; initData loads it, first appending the
 * stored access token as a query parameter when the intent carries "intent_string_one". The back
 * key walks the WebView's history before leaving the screen, and pause, resume and destroy are
 * passed on to the WebView.
 */
package cn.melvorio.agency.ui.activity;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.ActivityWebBinding;
import cn.melvorio.agency.model.db.AccessToken;
import cn.melvorio.agency.util.DataStore;
import cn.melvorio.agency.util.LogUtils;

public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (ActivityWebBinding) viewBinding;
        configureWebView(binding.webView);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (binding.titleBar.tvTitle != null)
                    binding.titleBar.tvTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible while loading and is hidden once progress reaches 100.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public View getVideoLoadingProgressView() {
                return super.getVideoLoadingProgressView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });
        // Null if the launching intent has no such extra.
        url = getIntent().getStringExtra("intent_string_url");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle bundle) {
        // With the token flag set but no stored token, no page is loaded at all.
        if (getIntent().hasExtra("intent_string_one")) {
            AccessToken accessToken = DataStore.getAccessToken();
            if (accessToken != null) {
                // E.g. "page" becomes "page?accessToken=abc" when the stored token is "abc".
                url += "?accessToken=" + accessToken.getAccess_token();
                binding.webView.loadUrl(url);
            }
        } else {
            binding.webView.loadUrl(url);
        }
        // log the page address without the access token
        LogUtils.logWarn("url", "" + getIntent().getStringExtra("intent_string_url"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setSoundEffectsEnabled(true);
        webView.setKeepScreenOn(false);
        // A fixed marker is appended to the default user agent string, which the next line logs.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " teacherhouagency");
        LogUtils.logWarn("TAG", "User Agent:" + webView.getSettings().getUserAgentString());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Back steps through the page history while there is any; other keys, and back with no
        // history, go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null)
            binding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null)
            binding.webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The page is blanked and the history cleared, then the view is detached from its parent
        // before destroy(), since a WebView must be out of the view hierarchy when destroyed.
        if (binding != null && binding.webView != null) {
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();
            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
