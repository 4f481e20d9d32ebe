/*
 * Shows the result page after a verification attempt and picks a failure or a submitted layout
 * from the authStatus intent extra. The value 2 selects failure; any other value, including a
 * missing extra, selects submitted. The retry control reopens CardIdentifyAct and closes this
 * page.
 */
package com.rennoren.jct.me.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;

public class CardIdentifyAuthAct extends BaseActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.tv_msg)
  TextView tv_msg;
  @BindView(R.id.ll_auth)
  LinearLayout ll_auth;
  @BindView(R.id.ig_icon)
  ImageView ig_icon;
  String authStatus; // 2 认证失败

  @Override
  protected int getLayoutResID() {
    return R.layout.act_card_identity_auth;
  }

  @Override
  public void initParam() {
    authStatus = getIntent().getStringExtra("authStatus");
  }

  @OnClick({R.id.titleback, R.id.tv_back_ingots, R.id.tv_auth})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The back control and the second button both just close the page.
      case R.id.titleback:
      case R.id.tv_back_ingots:
        finish();
        break;
      case R.id.tv_auth:
        // Finishing after the start removes this page, so going back from the form does not return
        // here.
        startActivity(CardIdentifyAct.class);
        finish();
        break;
    }
  }

  @Override
  public void initView() {

    // Calling equals on the literal copes with a null extra, which falls to the submitted branch.
    if ("2".equals(authStatus)) {
      title.setText("认证失败");
      tv_msg.setVisibility(View.GONE);
      ll_auth.setVisibility(View.VISIBLE);
      ig_icon.setImageDrawable(ContextCompat.getDrawable(CardIdentifyAuthAct.this, R.mipmap.card_auth_icon_2));
    } else {
      title.setText("提交认证");
      tv_msg.setVisibility(View.VISIBLE);
      ll_auth.setVisibility(View.GONE);
      ig_icon.setImageDrawable(ContextCompat.getDrawable(CardIdentifyAuthAct.this, R.mipmap.card_auth_icon_1));
    }
  }
}
