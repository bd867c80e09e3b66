/*
 * Hosts a WebView that loads the URL passed under "EXTRA_URL", with a title view that mirrors the
 * page title and a progress bar that tracks loading. onActivityCreated configures the settings,
 * exposes a script object named "payObj", installs chrome and view clients, and then loads the
 * URL. Any exception during that setup is printed and otherwise ignored. The back button walks
 * page history first, then clears web data and exits. The close button clears and finishes
 * straight away, and refresh reloads.
 */
package com.galvirel.cjld.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.BaseActivity;

public class WebFragment extends BaseFragment {

    @BindView(R.id.webVi)
    WebView webVi;
    @BindView(R.id.webView_progressBar)
    ProgressBar webViewProgressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imgBtn_share)
    ImageButton imgBtnShare;

    /**
     * The args should contain the page address under EXTRA_URL.
     */
    public static WebFragment newInstance(Bundle args) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shortcut that builds the Bundle with EXTRA_URL itself.
     */
    public static WebFragment newInstance(String url) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        webFragment.setArguments(bundle);
        return webFragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_all_share;
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            setContentViewStyle(1);
            hideTitleBar();
            //这个是编码，如果打开的网页是乱码的，就要选择一个和打开网页一样的编码类型
            webVi.getSettings().setDefaultTextEncodingName("utf-8");
            // Page script reaches the @JavascriptInterface methods of JsBridge through the global
            // name "payObj".
            webVi.addJavascriptInterface(new JsBridge(), "payObj");
            webVi.getSettings().setUseWideViewPort(true);
            webVi.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
            webVi.getSettings().setAllowFileAccess(true);   //可以读取文件缓存(manifest生效)

            webVi.getSettings().setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则webview必须设置支持Javascript
            // LOAD_NO_CACHE makes each load fetch from the network rather than the cache.
            webVi.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webVi.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // The view fields are null after unbind, so callbacks arriving late just
                    // return.
                    if (tvTitle == null) return;
                    tvTitle.setText(title);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (webViewProgressBar == null) return;
                    webViewProgressBar.setProgress(newProgress);
                    // The bar hides at 100 and reappears on the next progress below 100, for
                    // example when a new page starts loading.
                    if (newProgress == 100) {
                        webViewProgressBar.setVisibility(View.GONE);
                    } else {
                        //加载未完成进度条可见
                        if (webViewProgressBar.getVisibility() == View.GONE)
                            webViewProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
            webVi.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The share button is hidden at the start of every page load.
                    if (imgBtnShare == null) return;
                    imgBtnShare.setVisibility(View.GONE);
                }
            });
            String url = getArguments().getString("EXTRA_URL");
            Log.i("test", "URL: " + url);
            webVi.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除WebView缓存
     */
    private void clearWebData() {
        webVi.clearHistory(); // 清除浏览历史记录
        webVi.clearFormData(); // 清除表单数据
        webVi.clearCache(true); // 清除缓存
        getActivity().deleteDatabase("webview.db");
        getActivity().deleteDatabase("webviewCache.db");
    }

    private void exitWeb() {
        // Removing the client first means no more page callbacks arrive while data is cleared.
        webVi.setWebViewClient(null);
        clearWebData();
        // The host is finished only when it is a BaseActivity; otherwise exitWeb just clears the
        // data.
        if (getActivity() instanceof BaseActivity) {
            getActivity().finish();
        }
    }

    /**
     * Goes back one page when the WebView has history, otherwise exits through exitWeb.
     */
    public void backPressed() {
        if (webVi.canGoBack()) {
            webVi.goBack();// 返回上一页面
        } else {
            exitWeb();
        }
    }


    /**
     * Object registered under "payObj". Both userlogin overloads, with and without a token, can be
     * called from page script.
     */
    class JsBridge {
        @JavascriptInterface
        public void userlogin() {
        }

        @JavascriptInterface
        public void userlogin(String token) {
        }
    }

    @OnClick(R.id.imgBtn_share)
    public void clickImgBtnShare(View view) {

    }

    @OnClick(R.id.imgbtn_back)
    public void clickImgBtnBack(View view) {
        backPressed();
    }

    @OnClick(R.id.imgbtn_close)
    public void clickImgBtnClose(View view) {
        // Unlike back, close skips the history check and does not check the activity type.
        clearWebData();
        getActivity().finish();
    }

    @OnClick(R.id.imgbtn_refresh)
    public void clickImgBtnRefresh(View view) {
        webVi.reload();
    }
}
