/*
 * Shows a web page whose title and address come from the NAME and URL intent extras. JavaScript,
 * DOM storage, database, cache, file access and geolocation are switched on, and zoom and
 * scrollbars are off. The page can call H5StartAct through the object exposed as Android, which
 * may start an activity and then closes this screen. The back button in the title bar also closes
 * it.
 */
package com.rennoren.jct;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.base.BaseActivity;

public class WebActivity extends BaseActivity {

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
        title.setText(getIntent().getStringExtra("NAME"));
        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //支持自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启数据库缓存功能
        settings.setDatabaseEnabled(true);
        //开启文件权限
        settings.setAllowFileAccess(true);
        //开启缓存功能
        settings.setAppCacheEnabled(true);
        //不显示缩放按钮
        settings.setBuiltInZoomControls(false);
        //开启定位
        settings.setGeolocationEnabled(true);
        //不支持缩放
        settings.setSupportZoom(false);

        // A wide viewport makes the page use the width set in its viewport meta tag.
        settings.setUseWideViewPort(true);

        //不显示webView滚动条
        webView.setHorizontalScrollBarEnabled(false);
        //不显示webView滚动条
        webView.setVerticalScrollBarEnabled(false);

        // Page scripts see this activity as Android and can call only its methods marked
        // @JavascriptInterface, such as H5StartAct.
        webView.addJavascriptInterface(this, "Android");
        //加载需要显示的网页
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    //===============================WebView 相关的========================================
    @JavascriptInterface
    public void H5StartAct(String data) {
        // Only strings containing android.intent.action are used as an action. A start that fails,
        // for example with no matching activity, is ignored, and the screen finishes either way.
        if (data.contains("android.intent.action")) {
            try {
                startActivity(new Intent(data));
            } catch (Exception e) {

            }
        }

        finish();
    }

    //===============================各种点击事件 开始==========================================
    @OnClick(R.id.titleback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.titleback:
                finish();
                break;
        }
    }


}
