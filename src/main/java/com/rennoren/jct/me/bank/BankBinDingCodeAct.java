/*
 * SMS-code step that completes the request identified by orderNo. The intent supplies bandingType,
 * orderNo and the phone to show. The confirm button becomes clickable once six or more characters
 * are entered, and a tap sends the code with orderNo through putUserBank. On success a bandingType
 * of 1 opens the binding success screen and posts the event AddBankCard closes on, while any other
 * type posts two other event codes. The screen closes either way.
 */
package com.rennoren.jct.me.bank;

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
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class BankBinDingCodeAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    String bankPhone;
    /**
     * A value of 1 is also the default when the extra is missing; it picks both the title and
     * which events are sent on success.
     */
    int bandingType = 1;
    String orderNo;

    @Override
    public void initParam() {
        bandingType = getIntent().getIntExtra("bandingType", 1);
        orderNo = getIntent().getStringExtra("orderNo");
        bankPhone = getIntent().getStringExtra("bankPhone");
    }

    @Override
    public void initView() {
        if (bandingType == 1) {
            title.setText("验证手机号");
        } else {
            title.setText("支付验证");
        }
        String bank = "";
        if (StringUtils.isNotEmpty(bankPhone)) {
            try {
                // Keeps the first three and last four characters with four stars between, e.g.
                // 12345678901 becomes 123****8901. A 5-character value such as 12345 becomes
                // 123****2345 because the two parts overlap.
                bank = bankPhone.substring(0, 3) + "****" + bankPhone.substring(bankPhone.length() - 4);
            } catch (Exception e) {
                // number too short to mask: show nothing
            }
        }
        phone.setText(bank);
        // Starts unclickable; the watcher below is what turns it on.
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
                if (StringUtils.isNotEmpty(s.toString().trim())) {
                    // Six trimmed characters is the threshold: 123456 enables the button with the
                    // btn_default background, while 12345 disables it and restores
                    // btn_radius25_blue_1.
                    if ((s.toString().trim()).length() >= 6) {
                        tv_enter.setClickable(true);
                        tv_enter.setBackground(ContextCompat.getDrawable(BankBinDingCodeAct.this, R.drawable.btn_default));
                    } else {
                        tv_enter.setClickable(false);
                        tv_enter.setBackground(ContextCompat.getDrawable(BankBinDingCodeAct.this, R.drawable.btn_radius25_blue_1));
                    }
                } else {
                    tv_enter.setBackground(ContextCompat.getDrawable(BankBinDingCodeAct.this, R.drawable.btn_radius25_blue_1));

                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_bank_bin_ding_code;

    }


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
                // A request starts only when isFastClick() returns false; otherwise the tap is
                // ignored without a message.
                if (!isFastClick()) {
                    // The dialog opened here is dismissed in whichever callback the
                    // bankVerifiction response reaches.
                    showDialog();

                    bankVerifiction(code);
                }

                break;
        }
    }

    private void bankVerifiction(String smsCode) {
        // orderNo comes from the intent; AddBankCard sets it to the data of its addUserBank
        // response.
        BaseApplication.networkApi.putUserBank(Model.getInstance().saveUserBankVerifiction(smsCode, orderNo))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> stringBaseBeanRsp) {
                        BankBinDingCodeAct.this.dismissDialog();
                        ToastUtils.show(stringBaseBeanRsp.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> stringBaseBeanRsp) {
                        BankBinDingCodeAct.this.dismissDialog();
                        if (bandingType == 1) {
                            BankBinDingCodeAct.this.startActivity(BankBinDingSuccessAct.class);
                            // This code matches AddBankCard.receiveEvent, which closes the card
                            // form behind the success screen.
                            EventBusUtil.sendEvent(new EventMessage<>(4194561));
                        } else {
                            EventBusUtil.sendEvent(new EventMessage<>(4473924));
                            // One event goes through EventBusUtil and the other straight to
                            // EventBus.getDefault().
                            EventBus.getDefault().post(new EventMessage<>(4194817));
                        }
                        BankBinDingCodeAct.this.finish();
                    }
                });

    }


}
