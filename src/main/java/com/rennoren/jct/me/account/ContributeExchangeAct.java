/*
 * Lets the user exchange part of an amount fetched from the server: initData loads the user info
 * and stores it as a whole-number limit, the input field mirrors its text into a second label, and
 * the confirm click validates the entry against that limit before posting it. A successful post
 * opens ContributeExchangeSureAct with the returned id, and this screen finishes when an event
 * with the code checked in receiveEvent arrives.
 */
package com.rennoren.jct.me.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.UserInfoBean;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.util.SsbUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class ContributeExchangeAct extends BaseActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.ed_number)
  EditText ed_number;
  @BindView(R.id.tv_exchange_per_str)
  TextView tv_exchange_per_str;
  @BindView(R.id.tv_exchange_number)
  TextView tv_exchange_number;

  /**
   * Upper bound for an exchange; stays 0 until getUserInfo succeeds, so until then the all button
   * does nothing and any positive entry is rejected as too large.
   */
  int userAmt;

  @Override
  protected int getLayoutResID() {
    return R.layout.act_contribute_exchange;
  }

  @Override
  public boolean isRegisterEventBus() {
    return true;
  }

  @Override
  public void initData() {
    getUserInfo();
  }

  private void getUserInfo() {
    BaseApplication.networkApi.getUserInfo()
      .compose(RetrofitUtils.toMain())
      .subscribe(new BaseObserver<UserInfoBean>(this) {
        @Override
        protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> root) {
          ToastUtils.show(root.msg);
        }

        @Override
        protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> root) {
          if(root.data != null){
            // Truncates toward zero, so an amount of 12.9 becomes a limit of 12.
            userAmt = Double.valueOf(root.data.getUserAmt()).intValue();
            tv_exchange_per_str.setText(SsbUtils.getBuilder(ContributeExchangeAct.this, "最多可使用数量：")
              .append(userAmt + "")
              .setForegroundColor(R.color.color_r_3)
              .build());
          }
        }
      });
  }

  @Override
  public void initView() {
    this.title.setText("兑换");
    this.ed_number.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Trimmed text is copied as is, so the label shows what was typed even when it is not a
        // valid number.
        if(StringUtils.isNotEmpty(s.toString().trim())){
          tv_exchange_number.setText(s.toString().trim());
        }else {
          tv_exchange_number.setText("");
        }
      }
    });
  }

  @OnClick({R.id.titleback, R.id.tv_confirm, R.id.tv_all})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.titleback:
        finish();
        break;
      case R.id.tv_all:
        if(userAmt > 0){
          // Setting the text also fires the watcher above, updating the mirrored label; the cursor
          // then goes to the end, e.g. index 3 for a limit of 250.
          ed_number.setText(userAmt + "");
          ed_number.setSelection((userAmt + "").length());
        }
        break;
      case R.id.tv_confirm:
        String str = ed_number.getText().toString().trim();
        if(StringUtils.isEmpty(str)){
          ToastUtils.show("请输入置换数量");
          return;
        }
        int amount;
        // Non-numeric text such as 1.5, or a number beyond int range, lands in the catch and gets
        // the same prompt as empty input.
        try {
          amount = Integer.parseInt(str);
        } catch (NumberFormatException e) {
          ToastUtils.show("请输入置换数量");
          return;
        }
        if(amount <= 0){
          ToastUtils.show("请输入置换数量");
          return;
        }
        // Amounts equal to the limit pass; e.g. with userAmt 250, 250 is sent and 251 is refused.
        if(amount > userAmt){
          ToastUtils.show("置换数量过大!");
          return;
        }
        // The trimmed string is sent rather than the parsed int, so an entry like 007 goes out
        // with its leading zeros.
        sendAmtExchange(str);
        break;
    }
  }

  private void sendAmtExchange(String number){
    // The progress dialog is closed by both result handlers below.
    showDialog();
    BaseApplication.networkApi.sendAmtExchange(Model.getInstance().sendAmtExchange(3, number))
      .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<String>(this, false) {
      @Override
      protected void onHandleSuccess(BaseBeanRsp<String> root) {
        dismissDialog();
        Bundle bundle = new Bundle();
        bundle.putString("exchangeId", root.data);
        startActivity(ContributeExchangeSureAct.class, bundle);
      }

      @Override
      protected void onHandleEmpty(BaseBeanRsp<String> root) {
        ToastUtils.show(root.msg);
        dismissDialog();
      }
    });
  }

  @Override
  protected void receiveEvent(EventMessage eventMessage) {
    if (eventMessage.getCode() == 83886112) {
      finish();
    }
  }
}
