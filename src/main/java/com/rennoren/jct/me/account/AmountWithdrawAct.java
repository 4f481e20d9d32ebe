/*
 * Lets the user withdraw account balance to a chosen bank card. On start, initData shows a
 * progress dialog and runs three requests in a chain: user info fills the balance, the fee request
 * fills the fee, minimum amount and hint, and the withdraw check enables the confirm button and
 * fills the flag list. The dialog is dismissed when the chain ends or when any step gets an empty
 * response. Picking a card goes through BankCardListAct and a result callback that loads the card
 * into bankBean. Confirming checks the amount against the balance and, on success, opens
 * AmountWithdrawSureAct with the returned serial.
 */
package com.rennoren.jct.me.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.WithDrawFlagListAdapter;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BankBean;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.UserInfoBean;
import com.rennoren.jct.me.bank.BankCardListAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.WithdrawReq;
import com.rennoren.jct.responsebean.WithDrawCheckRsp;
import com.rennoren.jct.responsebean.WithdrawRsp;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.TextUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.ConstantUtil;

public class AmountWithdrawAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.ed_withdraw_amt)
    EditText ed_withdraw_amt;
    @BindView(R.id.tv_min_minWithdraw_amt)
    TextView tv_min_minWithdraw_amt;
    @BindView(R.id.tv_user_amount)
    TextView tv_user_amount;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_confirm_withdraw)
    TextView tv_confirm_withdraw;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shows the list returned by the withdraw check, and is left as it is when that list is null
     * or empty.
     */
    WithDrawFlagListAdapter adapter;

    /**
     * Balance parsed from user info. It stays 0 until that request succeeds, so before then "all"
     * fills in "0.0" and every positive amount is rejected as over the balance.
     */
    double userAmt = 0.00;

    /**
     * The card chosen for the withdrawal. It is null until a card loads and is reset to null each
     * time the picker opens, and applyWithdraw refuses to go on while it is null.
     */
    BankBean bankBean;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        // Any other event code is ignored, and only this code closes the screen.
        if (event.getCode() == 4194323) {
            finish();
        }
    }

    @Override
    public void initData() {
        // The dialog stays up across the whole request chain started here. Each step's success
        // starts the next step, and only the last step or an empty response dismisses the dialog.
        showDialog();
        getUserInfo();
    }

    @Override
    public void initView() {
        title.setText("余额提现");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithDrawFlagListAdapter();
        recyclerView.setAdapter(adapter);
        ed_withdraw_amt.setHint(TextUtils.getSpannableString("请输入提现金额, 50或50的倍数可提现",13, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.v("requestCode " + requestCode + "  resultCode " + resultCode);
        // a bank card was picked in BankCardListAct
        if (resultCode == ConstantUtil.RESULT_BANK_CARD_WITHDRAW) {
            // Both the picker's result code and this request code must match before the returned
            // card id is looked up, and an empty id is ignored.
            if (requestCode == ConstantUtil.REQUEST_BANK_CARD_WITHDRAW) {
                String id = data.getStringExtra("INTENT_EXTRA_BANK_CARD_ID");
                if (StringUtils.isNotEmpty(id)) {
                    getUserBank(id);
                }
            }
        }
    }

    @OnClick({R.id.titleback, R.id.tv_all, R.id.tv_bank, R.id.tv_confirm_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_all:
                // Fills the field with the balance as Java prints a double, for example 120.5
                // gives "120.5" and 100 gives "100.0", then moves the cursor after the last
                // character.
                ed_withdraw_amt.setText(String.valueOf(userAmt));
                ed_withdraw_amt.setSelection(String.valueOf(userAmt).length());
                break;
            case R.id.tv_bank:
                // Clearing the card first means that backing out of the picker without choosing
                // leaves no card selected, so confirm will ask for one.
                bankBean = null;
                tv_bank.setText("");
                Intent intent = new Intent(this, BankCardListAct.class);
                intent.putExtra("INTENT_EXTRA_BANK_CARD_WITHDRAW", "INTENT_EXTRA_BANK_CARD_WITHDRAW");
                startActivityForResult(intent, ConstantUtil.REQUEST_BANK_CARD_WITHDRAW);
                break;
            case R.id.tv_confirm_withdraw:
                // btnClick is set only by getWithDrawCheck, so taps do nothing until the server
                // has returned the "true" flag.
                if(btnClick)
                    applyWithdraw();
                break;
        }
    }

    /**
     * Gate for the confirm button. It starts false, and nothing in this class sets it back to
     * false once the check has passed.
     */
    boolean btnClick = false;

    private void getWithDrawCheck() {
        BaseApplication.networkApi.getWithdrawCheck().compose(RetrofitUtils.toMain()).
                subscribe(new BaseObserver<WithDrawCheckRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<WithDrawCheckRsp> rsp) {
                        ToastUtils.show(rsp.msg);
                        AmountWithdrawAct.this.dismissDialog();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<WithDrawCheckRsp> rsp) {
                        // Comparing from the literal side works with a null flag, and any value
                        // other than exactly "true" leaves the button in its initial state.
                        if("true".equals(rsp.data.getWithdrawFlag())){
                            tv_confirm_withdraw.setClickable(true);
                            btnClick = true;
                            tv_confirm_withdraw.setBackground(ContextCompat.getDrawable(AmountWithdrawAct.this, R.drawable.btn_default));
                        }

                        if (rsp.data.getList() != null) {
                            if (rsp.data.getList().size() > 0) {
                                adapter.setList(rsp.data.getList());
                            }
                        }
                        // This is the last step of the startup chain, so the dialog is dismissed
                        // here.
                        AmountWithdrawAct.this.dismissDialog();
                    }

                });
    }



    private void applyWithdraw() {
        if (bankBean == null) {
            ToastUtils.show("请选择银行卡!");
            return;
        }
        String amount = ed_withdraw_amt.getText().toString().trim();
        double amt;
        try {
            // Text that does not parse becomes 0 and so fails the same test as an empty or
            // non-positive amount, and NaN also fails !(amt > 0). For example, "abc" becomes 0 and
            // shows the incorrect-amount toast, and "80" against a balance of 50 shows the
            // over-limit toast.
            amt = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            amt = 0;
        }
        if (StringUtils.isEmpty(amount) || !(amt > 0)) {
            ToastUtils.show("提现金额不正确!");
            return;
        }
        if (amt > userAmt) {
            ToastUtils.show("提现金额超标啦!");
            return;
        }
        // The trimmed text, not the parsed double, is what gets sent, so the server receives the
        // amount as typed, for example "50.00" rather than 50.0. The payee and bank fields come
        // from bankBean.
        WithdrawReq req = new WithdrawReq( "1", "1", amount, bankBean.getPayeeName(), bankBean.getBankCardNo(), bankBean.getBankName(), bankBean.getBankBranchName
        (), bankBean.getSettleBankNo());
        BaseApplication.networkApi.applyWithdraw(Model.getInstance().setRequest(req)).compose(RetrofitUtils.toMain()).
                subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> rsp) {
                        ToastUtils.show(rsp.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> rsp) {
                        // Only a non-empty serial opens the confirmation screen, and an empty one
                        // does nothing, with no toast.
                        if (StringUtils.isNotEmpty(rsp.data)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("INTENT_EXTRA_WITHDRAW_SN", rsp.data);
                            AmountWithdrawAct.this.startActivity(AmountWithdrawSureAct.class, bundle);
                        }
                    }

                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_amount_withdraw;
    }

    private void getUserInfo() {
        BaseApplication.networkApi.getUserInfo().compose(RetrofitUtils.toMain()).
                subscribe(new BaseObserver<UserInfoBean>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> rsp) {
                        ToastUtils.show(rsp.msg);
                        AmountWithdrawAct.this.dismissDialog();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> rsp) {
                        if (rsp.data != null) {
                            // The balance string becomes the number used by "all" and by the
                            // over-limit check, while the label shows the same string passed
                            // through textSubZeroAndDot.
                            userAmt = Double.valueOf(rsp.data.getUserAmt());
                            tv_user_amount.setText("￥" + TextUtils.textSubZeroAndDot(rsp.data.getUserAmt()));
                        }
                        // Called even when data is null, so the chain goes on. The dialog is not
                        // dismissed here and is left for a later step.
                        getServiceFeePer();
                    }

                });
    }

    private void getServiceFeePer() {
        BaseApplication.networkApi.getServiceFeePer().compose(RetrofitUtils.toMain()).
                subscribe(new BaseObserver<WithdrawRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<WithdrawRsp> rsp) {
                        ToastUtils.show(rsp.msg);
                        AmountWithdrawAct.this.dismissDialog();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<WithdrawRsp> rsp) {
                        if (rsp.data != null) {
                            // The fee and the minimum are shown as the server sends them. The hint
                            // replaces the fixed 50 set in initView with the server minimum, for
                            // example a minimum of 100 gives "请输入提现金额, 100或100的倍数可提现".
                            tv_fee.setText("(手续费" + rsp.data.getServiceFeePer() + ")");
                            tv_min_minWithdraw_amt.setText("￥" + rsp.data.getMinWithdrawAmt());
                            ed_withdraw_amt.setHint(TextUtils.getSpannableString("请输入提现金额, " + rsp.data.getMinWithdrawAmt() + "或" + rsp.data.getMinWithdrawAmt() + "的倍数可提现", 13, true));
                        }
                        // Runs even when data is null, so the withdraw check always follows the
                        // fee step.
                        getWithDrawCheck();
                    }

                });
    }

    /**
     * Called with the card id returned by the picker.
     */
    private void getUserBank(String cardNo) {
        BaseApplication.networkApi.getUserBank(cardNo).compose(RetrofitUtils.toMain()).
                subscribe(new BaseObserver<BankBean>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<BankBean> rsp) {
                        ToastUtils.show(rsp.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<BankBean> rsp) {
                        if (rsp.data != null) {
                            bankBean = rsp.data;
                            // The label shows the bank name and the last four digits of the card
                            // number, for example "123456789" gives "(6789)".
                            tv_bank.setText(bankBean.getBankName() + "(" + bankBean.getBankCardNo().substring(bankBean
                                    .getBankCardNo().length() - 4) + ")");
                        }
                    }

                });
    }

}
