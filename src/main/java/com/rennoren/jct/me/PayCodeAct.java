/*
 * Collects an SMS verification code and submits a payment request for one of two order kinds,
 * chosen by the type intent extra. initParam reads the extras before initView uses bankPhone to
 * show a masked number. The confirm button becomes clickable once at least six characters are
 * typed. A successful pay call opens a success screen, posts event-bus messages for the matching
 * type and closes this screen; a failed one shows the server message.
 */
package com.rennoren.jct.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.mall.GoodsPaySuccess;
import com.rennoren.jct.me.bank.BankBinDingSuccessAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.PayReq;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class PayCodeAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    //    type   1添加卡片 2商城支付
    int type = 1;
    /**
     * Identifiers taken from the launching intent. Each is null if its extra is absent, and is
     * passed to the request unchanged.
     */
    String userBankId;
    String orderSn;
    String bankPhone;


    @OnClick({R.id.titleback, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_enter:
                String code = ed_code.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.show("验证不能为空!");
                    return;
                }
                // Submit only when isFastClick returns false, so a repeat tap it counts as fast
                // sends no second request.
                if (!isFastClick()) {
                    pay(code);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void initParam() {
        // Defaults to 1 when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
        userBankId = getIntent().getStringExtra("userBankId");
        orderSn = getIntent().getStringExtra("orderNo");
        bankPhone = getIntent().getStringExtra("bankPhone");

    }


    @Override
    public void initView() {
        title.setText("支付验证");
        // Stays empty, which leaves the phone label blank, when bankPhone is empty or too short
        // for both substrings.
        String code = "";
        if (StringUtils.isNotEmpty(bankPhone)) {
            try {
                // Keeps the first three and last four characters, so 12345678901 becomes
                // 123****8901. A value shorter than four characters throws, is caught, and the
                // label stays blank.
                String code1 = bankPhone.substring(0, 3);
                String code2 = bankPhone.substring(bankPhone.length() - 4);
                code = code1 + "****" + code2;
            } catch (Exception e) {
            }
        }
        phone.setText(code);

        // Not clickable until the watcher below sees a code of six or more characters.
        tv_enter.setClickable(false);
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A trimmed length of 6 or more enables the button with the default background; a
                // shorter one disables it and shows the blue background.
                if (StringUtils.isNotEmpty(s.toString().trim())) {
                    if (s.toString().trim().length() >= 6) {
                        tv_enter.setClickable(true);
                        tv_enter.setBackground(ContextCompat.getDrawable(PayCodeAct.this, R.drawable.btn_default));
                    } else {
                        tv_enter.setClickable(false);
                        tv_enter.setBackground(ContextCompat.getDrawable(PayCodeAct.this, R.drawable.btn_radius25_blue_1));
                    }
                } else {
                    // Empty or whitespace-only input resets only the background; clickability is
                    // not changed in this branch.
                    tv_enter.setBackground(ContextCompat.getDrawable(PayCodeAct.this, R.drawable.btn_radius25_blue_1));
                }
            }
        });
    }


    /**
     * 支付
     */
    private void pay(String code) {
        showDialog();
        PayReq req = new PayReq();
        req.setOrderSn(orderSn);
        // Payment type is always sent as "2". Order type follows type, and any other type value
        // leaves it unset.
        req.setPayType("2");
        if (type == 1) {
            req.setOrderType("1");
        } else if (type == 2) {
            req.setOrderType("2");
        }

        req.setUserBankId(userBankId);
        req.setSmsCode(code);
        BaseApplication.networkApi.pay(Model.getInstance().setRequest(req))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(PayCodeAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> rsp) {
                        dismissDialog();
                        // Type 1 opens the binding success screen with a type extra of 2 and posts
                        // two events; type 2 opens the mall success screen and posts one.
                        if (type == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            startActivity(BankBinDingSuccessAct.class, bundle);
                            EventBusUtil.sendEvent(new EventMessage<>(4473924));
                            EventBusUtil.sendEvent(new EventMessage<>(4194817));
                        } else if (type == 2) {
                            startActivity(GoodsPaySuccess.class);
                            EventBusUtil.sendEvent(new EventMessage<>(1048577));
                        }
                        // The screen closes on every success, including type values other than 1
                        // or 2.
                        finish();

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> rsp) {
                        dismissDialog();
                        ToastUtils.show(rsp.msg);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_bank_bin_ding_code;
    }


}
