/*
 * Success screen that reuses a shared layout, filling its title, message and two buttons with
 * exchange-specific text.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;

public class ContributeExchangeSuccessAct extends BaseActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.tv_left)
  TextView tv_left;
  @BindView(R.id.tv_right)
  TextView tv_right;
  @BindView(R.id.tv_success_msg)
  TextView tv_success_msg;

  @Override
  protected int getLayoutResID() {
    return R.layout.act_djk_success;
  }

  @Override
  public void initView() {
    this.title.setText("兑换成功");
    tv_success_msg.setText("兑换成功");
    tv_left.setText("返回我的");
    tv_right.setText("查看贡献值");
  }

  @OnClick({R.id.titleback, R.id.tv_left, R.id.tv_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The back arrow and the right button both open UserAccountAmountAct before finishing, while
      // the left button only finishes; startActivity comes first so the new screen is launched
      // before this one goes away.
      case R.id.titleback:
      case R.id.tv_right:
        startActivity(UserAccountAmountAct.class);
        finish();
        break;
      case R.id.tv_left:
        finish();
        break;
    }
  }
}
