/*
 * Shows a titled screen whose WebView opens the task page for the stored user id. JavaScript and
 * DOM storage are switched on first, and links the page follows stay inside the same view instead
 * of leaving the app. The back arrow in the title bar only closes the screen. The views and the
 * click are wired by the matching ViewBinding class before initView runs.
 */
package com.rennoren.jct.yw;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.util.SPUtils;

/**
 * 阿里任务 H5 页面, 按登录用户id 打开(我的页面 ll_tool_12 进入, 需已保存 USER_ID)
 */
public class WebViewActivity extends BaseActivity {

    /** 任务页地址, %s 为用户id */
    public static final String YW_URL = "http://yw.example/h5/index.html?userId=%s";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web)
    WebView webView;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_my_web;
    }

    @Override
    public void initView() {
        title.setText("阿里任务");
        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //页面内跳转仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        // The stored USER_ID string fills the %s in YW_URL, so an id of 42 loads
        // index.html?userId=42. The settings and client above are set before this call so that the
        // first page loads with scripts and storage on.
        webView.loadUrl(String.format(YW_URL, SPUtils.getInstance().getString("USER_ID")));
    }

    @OnClick(R.id.titleback)
    public void onViewClicked(View view) {
        // titleback is the only id handled here, because the binding registers this method on that
        // one view.
        switch (view.getId()) {
            //返回
            case R.id.titleback:
                finish();
                break;
        }
    }
}
