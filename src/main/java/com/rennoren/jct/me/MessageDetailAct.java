/*
 * Shows one message whose JSON arrives in the "bean" intent extra. initParam parses it into a
 * MessageRsp and closes the screen with a toast if the result is null. initView then renders the
 * message content as rich text in tv_title and hides the header's extra icon. onDestroy releases
 * the rich-text renderer.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.responsebean.MessageRsp;
import com.rennoren.jct.util.ToastUtils;
import com.zzhoujay.richtext.RichText;

public class MessageDetailAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    ImageView other;
    @BindView(R.id.tv_title)
    TextView tv_title;

    MessageRsp bean;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_commercial_detail;
    }

    @Override
    public void initParam() {
        String data = getIntent().getStringExtra("bean");
        Gson gson = new Gson();
        bean = gson.fromJson(data, MessageRsp.class);
        // Gson gives null for a null or empty string, so a missing extra ends up here.
        if (bean == null) {
            ToastUtils.show("数据异常");
            finish();
        }
    }

    @Override
    public void initView() {
        title.setText("消息详情");
        other.setVisibility(View.GONE);

        // The rich-text cache directory is set up before any content is rendered.
        RichText.initCacheDir(this);

        RichText.from(bean.getContent()).into(tv_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the rendering in initView, releasing RichText's resources when the screen is
        // destroyed.
        RichText.recycle();
    }

    @OnClick({R.id.titleback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
        }
    }

}
