/*
 * Shows the details of a pending withdrawal and, after payment-password checks, confirms it with
 * the server. The withdrawal serial arrives as an intent extra in initParam, and initData uses it
 * to fetch the details. The response is kept in withdrawRsp and drawn into four labels. Tapping
 * confirm does nothing until that response has arrived; it then asks whether a payment password
 * exists and either sends the user to PaymentPwdAct or opens a six-digit keypad. The entered
 * password is checked remotely, and only a true result calls withdrawConfirm, which posts an
 * event, opens WithdrawSuccessAct and closes this screen.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.me.PaymentPwdAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.WithdrawRsp;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.TextUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.pwd.Callback;
import com.rennoren.jct.util.pwd.PasswordKeypad;

public class AmountWithdrawSureAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_withdraw_amount)
    TextView tv_withdraw_amount;
    @BindView(R.id.tv_withdraw_fee)
    TextView tv_withdraw_fee;
    @BindView(R.id.tv_actual_amount)
    TextView tv_actual_amount;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    private PasswordKeypad mKeypad;

    /**
     * Set only by a successful detail response that carries data, and null until then. The confirm
     * button and the keypad amount both depend on it.
     */
    WithdrawRsp withdrawRsp;
    /**
     * Withdrawal serial taken from the intent, used both to load the details and to confirm that
     * same withdrawal.
     */
    String withdrawSn;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_amount_withdraw_sure;
    }

    @Override
    public void initParam() {
        withdrawSn = getIntent().getStringExtra("INTENT_EXTRA_WITHDRAW_SN");
    }

    @Override
    public void initView() {
        title.setText("提现确认");
    }

    @Override
    public void initData() {
        getWithdrawDetail(withdrawSn);
    }

    private void getWithdrawDetail(String paymentCode){
        BaseApplication.networkApi.getWithdrawDetail(paymentCode)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<WithdrawRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<WithdrawRsp> info) {
                        ToastUtils.show(info.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<WithdrawRsp> info) {
                        // A success response with null data leaves the labels blank and
                        // withdrawRsp null, so confirm stays inert.
                        if(info.data != null){
                            withdrawRsp = info.data;
                            tv_withdraw_amount.setText("￥"+TextUtils.textSubZeroAndDot(info.data.getWithdrawAmt()));
                            // The service fee gets a percent sign after it, while the two amounts
                            // get the yuan sign in front.
                            tv_withdraw_fee.setText(TextUtils.textSubZeroAndDot(info.data.getServiceFee())+"%");
                            tv_actual_amount.setText("￥"+TextUtils.textSubZeroAndDot(info.data.getActualAmt()));
                            // Shows the bank name followed by only the last four characters of the
                            // settlement account, so an account ending 6789 yields Name(6789). The
                            // account must have at least four characters for substring to succeed.
                            tv_bank_name.setText(info.data.getSettleBankNm()+"("+info.data.getSettleAcct().substring(info.data.getSettleAcct().length() - 4)+")");
                        }
                    }
                });
    }

    private void withdrawConfirm(String withdrawSn){
        BaseApplication.networkApi.withdrawConfirm(withdrawSn)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<WithdrawRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<WithdrawRsp> info) {
                        ToastUtils.show(info.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<WithdrawRsp> info) {
                        ToastUtils.show(info.msg);
                        // Posts event code 4194323 for subscribers before the success page
                        // replaces this screen.
                        EventBusUtil.sendEvent(new EventMessage<>(4194323));
                        startActivity(WithdrawSuccessAct.class);
                        AmountWithdrawSureAct.this.finish();
                    }
                });
    }

    /**
     * 是否设置过支付密码
     */
    private void isSetPaymentCode() {
        BaseApplication.networkApi.isSetPaymentPwd()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<Boolean>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<Boolean> info) {
                        // True means a password already exists, so the keypad opens. Otherwise the
                        // user goes off to set one and has to tap confirm again afterwards, since
                        // nothing here resumes the flow.
                        if (info.data){
                            showTradePassWordDialog();
                        }else{
                            startActivity(PaymentPwdAct.class);
                        }
                    }

                    // An empty response leaves the screen as it is and shows the server message.
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<Boolean> info) {
                        ToastUtils.show(info.msg);
                    }
                });
    }

    private void showTradePassWordDialog() {
        mKeypad = new PasswordKeypad();
        // The keypad hands at least six characters to onInputCompleted at the keyboard's done key.
        mKeypad.setPasswordCount(6);
        // The keypad shows the raw withdrawal amount string, not the textSubZeroAndDot form used
        // in the label.
        mKeypad.setPayAmount("￥"+withdrawRsp.getWithdrawAmt());
        mKeypad.setPayAmountDes("提现金额");
        mKeypad.setCallback(new Callback() {
            @Override
            public void onForgetPassword() {
                startActivity(PaymentPwdAct.class);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInputCompleted(CharSequence password) {
                // Each completed entry goes to the server for verification; this callback does not
                // judge correctness itself.
                checkChangeTowPsw(password.toString());
            }

            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
            }
        });
        mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
    }

    private void checkChangeTowPsw(String paymentCode) {
        BaseApplication.networkApi.checkPaymentPwd(Model.getInstance().checkPaymentCode(paymentCode))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<Boolean>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<Boolean> info) {
                        // Any success response closes the keypad, so after a wrong password the
                        // user sees a toast and must tap confirm again to retry.
                        mKeypad.dismiss();
                        if (info.data){
                            withdrawConfirm(withdrawSn);
                        }else{
                            ToastUtils.show("密码错误");
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<Boolean> info) {
                        // An empty response keeps the keypad open and passes it a false state with
                        // the server message.
                        mKeypad.setPasswordState(false,info.msg);
                    }
                });
    }

    @OnClick({R.id.titleback, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_confirm:
                // Ignored until the details have loaded, because the keypad reads its amount from
                // withdrawRsp.
                if(withdrawRsp != null){
                    isSetPaymentCode();
                }
                break;
            default:
                break;
        }
    }
}
