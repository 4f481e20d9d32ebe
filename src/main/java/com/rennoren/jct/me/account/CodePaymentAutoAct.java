/*
 * Screen that shows a fixed title and closes itself from either of its two back controls.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;

public class CodePaymentAutoAct extends BaseActivity {

  @BindView(R.id.title)
  TextView title;

  @Override
  protected int getLayoutResID() {
    return R.layout.act_code_payment_auto;
  }

  @Override
  public void initView() {
    this.title.setText("充值订单提交");
  }

  /**
   * Both ids share one case, so the back arrow and the second button behave the same: they finish
   * this activity.
   */
  @OnClick({R.id.titleback, R.id.tv_back_ingots})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.titleback:
      case R.id.tv_back_ingots:
        finish();
        break;
    }
  }
}
