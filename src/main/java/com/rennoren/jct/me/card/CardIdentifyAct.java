/*
 * Runs the real-name verification screen. On start it asks the server for the user's current
 * verification state, then either shows the masked name and ID number or reveals the entry form.
 * The confirm button stays enabled only while both fields hold non-blank text, and a tap checks
 * both again before posting them. A successful post opens CardIdentifyAuthAct without an
 * authStatus extra, so that screen shows its submitted state, and this screen closes.
 */
package com.rennoren.jct.me.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.CardIdentifyReq;
import com.rennoren.jct.responsebean.CardRsp;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.TextUtils;
import com.rennoren.jct.util.ToastUtils;

public class CardIdentifyAct extends BaseActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.ed_real_name)
  EditText ed_real_name;
  @BindView(R.id.tv_real_name)
  TextView tv_real_name;
  @BindView(R.id.ed_id_card)
  EditText ed_id_card;
  @BindView(R.id.tv_id_card)
  TextView tv_id_card;
  @BindView(R.id.tv_confirm)
  TextView tv_confirm;

  @Override
  protected int getLayoutResID() {
    return R.layout.act_card_identify;
  }

  @Override
  public void initData() {
    getIdentifyInfo();
  }

  @OnClick({R.id.titleback, R.id.tv_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.titleback:
        finish();
        break;
      case R.id.tv_confirm:
        // The trimmed values are checked again on tap; a blank field stops with its own toast
        // before any request is sent.
        String realName = ed_real_name.getText().toString().trim();
        if (StringUtils.isEmpty(realName)) {
          ToastUtils.show("真实姓名不能为空!");
          return;
        }
        String idNo = ed_id_card.getText().toString().trim();
        if (StringUtils.isEmpty(idNo)) {
          ToastUtils.show("身份证号码不能为空!");
          return;
        }
        postIdentify(realName, idNo);
        break;
    }
  }

  private void postIdentify(String realName, String idNo) {
    showDialog();
    // The request object takes the ID number first, then the name, and Model wraps it before it is
    // posted.
    BaseApplication.networkApi.postIdentify(Model.getInstance().setRequest(new CardIdentifyReq(idNo, realName)))
            .compose(RetrofitUtils.toMain())
            .subscribe(new BaseObserver<Object>(this) {
              @Override
              protected void onHandleEmpty(BaseBeanRsp<Object> data) {
                // On an empty response the form stays open, so the user can correct the input and
                // try again.
                ToastUtils.show(data.msg);
                dismissDialog();
              }

              @Override
              protected void onHandleSuccess(BaseBeanRsp<Object> data) {
                dismissDialog();
                // Starts the result page with no extras, which makes it take its non-failure
                // branch.
                startActivity(CardIdentifyAuthAct.class);
                finish();
              }
            });
  }

  @Override
  public void initView() {
    title.setText("实名认证");
    ed_real_name.setHint(TextUtils.getSpannableString("请输入您的真实姓名", 13, true));
    ed_id_card.setHint(TextUtils.getSpannableString("请输入您的真实身份证号码", 13, true));

    ed_real_name.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Both watchers apply the same rule. The button is clickable and uses the default
        // background only when this field and the other are both non-blank; otherwise it is greyed
        // out and unclickable. The other field is read live because either field may be edited
        // last.
        if (StringUtils.isNotEmpty(s.toString().trim())) {
          if (StringUtils.isNotEmpty(ed_id_card.getText().toString().trim())) {
            tv_confirm.setClickable(true);
            tv_confirm.setBackground(ContextCompat.getDrawable(CardIdentifyAct.this, R.drawable.btn_default));
          } else {
            tv_confirm.setClickable(false);
            tv_confirm.setBackground(ContextCompat.getDrawable(CardIdentifyAct.this, R.drawable.btn_radius25_gary));
          }
        } else {
          tv_confirm.setClickable(false);
          tv_confirm.setBackground(ContextCompat.getDrawable(CardIdentifyAct.this, R.drawable.btn_radius25_gary));
        }
      }
    });

    ed_id_card.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Same rule as the name watcher, with the roles of the two fields swapped.
        if (StringUtils.isNotEmpty(s.toString().trim())) {
          if (StringUtils.isNotEmpty(ed_real_name.getText().toString().trim())) {
            tv_confirm.setClickable(true);
            tv_confirm.setBackground(ContextCompat.getDrawable(CardIdentifyAct.this, R.drawable.btn_default));
          } else {
            tv_confirm.setClickable(false);
            tv_confirm.setBackground(ContextCompat.getDrawable(CardIdentifyAct.this, R.drawable.btn_radius25_gary));
          }
        } else {
          tv_confirm.setClickable(false);
          tv_confirm.setBackground(ContextCompat.getDrawable(CardIdentifyAct.this, R.drawable.btn_radius25_gary));
        }
      }
    });
  }

  private void getIdentifyInfo() {
    showDialog();
    BaseApplication.networkApi.getIdentifyInfo()
            .compose(RetrofitUtils.toMain())
            .subscribe(new BaseObserver<CardRsp>(this) {
              @Override
              protected void onHandleEmpty(BaseBeanRsp<CardRsp> data) {
                ToastUtils.show(data.msg);
                dismissDialog();
              }

              @Override
              protected void onHandleSuccess(BaseBeanRsp<CardRsp> data) {
                if (data.data != null) {
                  // Status 1 shows only the masked read-only texts; the input fields and confirm
                  // button keep their layout visibility.
                  if ("1".equals(data.data.getAuthStatus())) {//已实名成功
                    title.setText("已实名");
                    tv_real_name.setVisibility(View.VISIBLE);
                    tv_id_card.setVisibility(View.VISIBLE);
                    String realName;
                    if (StringUtils.isNotEmpty(data.data.getRealName())) {
                      // Keeps the first character and appends two asterisks whatever the length,
                      // so a three-character name shows as its first character followed by **.
                      realName = data.data.getRealName().substring(0, 1) + "**";
                    } else {
                      realName = "**";
                    }
                    tv_real_name.setText(realName);
                    String idCard;
                    if (StringUtils.isNotEmpty(data.data.getIdCard())) {
                      // Keeps the first six and the last six characters with six asterisks between
                      // them. An 18-character number hides its middle six, and the value needs at
                      // least six characters.
                      idCard = data.data.getIdCard().substring(0, 6) + "******" + data.data.getIdCard().substring(data.data.getIdCard().length() - 6);
                    } else {
                      idCard = "**";
                    }
                    tv_id_card.setText(idCard);

                  } else if ("2".equals(data.data.getAuthStatus())) {//实名认证失败
                    tv_confirm.setVisibility(View.VISIBLE);
                    ed_real_name.setVisibility(View.VISIBLE);
                    ed_id_card.setVisibility(View.VISIBLE);
                  }
                } else {//未实名
                  tv_confirm.setVisibility(View.VISIBLE);
                  ed_real_name.setVisibility(View.VISIBLE);
                  ed_id_card.setVisibility(View.VISIBLE);
                }
                // The dialog closes after the screen is updated, in every branch of a successful
                // response.
                dismissDialog();
              }
            });
  }
}
