/*
 * Takes a top-up amount from the user and places a recharge order for it. A text watcher restyles
 * the field and enables the recharge button only when the amount is a whole multiple of 100,
 * tracking that in isBtn, and the click handler checks isBtn before calling userRecharge. A
 * successful order returns an order number, which is passed with the amount to the order screen.
 * The screen closes itself when it receives one specific event code.
 */
package com.rennoren.jct.me.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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
import com.rennoren.jct.requestbean.RechargeReq;
import com.rennoren.jct.util.InputFilterMinMax;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class AmountTopUpAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_amount)
    EditText ed_amount;
    @BindView(R.id.btn_recharge)
    TextView btn_recharge;
    /**
     * True only while the current text is a non-empty multiple of 100; a tap on recharge does
     * nothing while it is false.
     */
    boolean isBtn=false;
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_amount_top_up;
    }

    @Override
    public void initView() {
        title.setText("充值数额");
        // The min/max filter gets bounds of 1 and 10000, and the number input type keeps the text
        // to digits, which the parsing below relies on.
        ed_amount.setFilters(new InputFilter[]{new InputFilterMinMax(1,10000)});
        ed_amount.setInputType(InputType.TYPE_CLASS_NUMBER);
        ed_amount.setTextColor(ContextCompat.getColor(this,R.color.black3));
        ed_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text turns bold on any change, and afterTextChanged switches back to the default
                // face once the field is empty.
                ed_amount.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(StringUtils.isEmpty(editable.toString())){
                    ed_amount.setTypeface(Typeface.DEFAULT);
                }
                // 只有100的整数倍才能充值
                if(StringUtils.isNotEmpty(editable.toString()) && Double.parseDouble(editable.toString())%100==0){
                    btn_recharge.setBackground(ContextCompat.getDrawable(AmountTopUpAct.this,R.drawable.btn_default));
                    btn_recharge.setTextColor(ContextCompat.getColor(AmountTopUpAct.this,R.color.white));
                    isBtn=true;
                }else{
                    isBtn=false;
                    btn_recharge.setBackground(ContextCompat.getDrawable(AmountTopUpAct.this,R.drawable.btn_radius22_blue_3));
                    btn_recharge.setTextColor(ContextCompat.getColor(AmountTopUpAct.this,R.color.black2));
                }
            }
        });
        StringUtils.setEditHintStyle(ed_amount, ContextCompat.getColor(this, R.color.blackae), "请输入充值数额");
    }

    @OnClick({R.id.titleback, R.id.btn_recharge,R.id.other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                startActivity(AmountTopUpRecordAct.class);
                break;
            case R.id.btn_recharge:
                // The checks run in order: empty text shows a prompt, an amount that is not a
                // multiple of 100 is ignored silently, and a quick repeated tap is dropped, all
                // before any request is made.
                String amount = ed_amount.getText().toString().trim();
                if(StringUtils.isEmpty(amount)){
                    ToastUtils.show("请输入充值数额！");
                    return;
                }
                if(!isBtn){
                    return;
                }
                if(isFastClick()){
                    return;
                }
                userRecharge(amount);
                break;
        }
    }

    private void userRecharge(String amount) {
        showDialog();
        // The amount is sent as an integer; Integer.valueOf needs plain digits, which the number
        // input type supplies.
        RechargeReq req= new RechargeReq(1, Integer.valueOf(amount));
        BaseApplication.networkApi.userRecharge(Model.getInstance().setRequest(req))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> baseBeanRsp) {
                        dismissDialog();
                        ToastUtils.show(baseBeanRsp.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> baseBeanRsp) {
                        dismissDialog();
                        // Only a non-empty order number opens the order screen; an empty one shows
                        // an error toast instead.
                        if(StringUtils.isNotEmpty(baseBeanRsp.data)){
                            Bundle bundle = new Bundle();
                            // The amount string captured from userRecharge's parameter is parsed
                            // again here for the next screen.
                            bundle.putInt("INTENT_EXTRA_PAY_TOP_UP_AMOUNT", Integer.valueOf(amount));
                            bundle.putString("INTENT_EXTRA_PAY_TOP_UP_ORDER_SN", baseBeanRsp.data);
                            startActivity(AmountTopUpOrderAct.class,bundle);
                        }else{
                            ToastUtils.show("下单失败!");
                        }
                    }
                });
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        // Only this one event code closes the screen; any other event is ignored.
        if(event.getCode()== 4194817){
            finish();
        }
    }
}
