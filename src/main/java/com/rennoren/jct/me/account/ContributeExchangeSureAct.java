/*
 * Shows one exchange order and lets the user confirm it with a payment password. On start it loads
 * the order by the id passed in the intent and fills three amount views. Pressing confirm first
 * asks the server whether a payment password exists. If one does, a password dialog opens and the
 * entered password is sent with the order id; if not, the user is offered the password setup
 * screen. A successful confirmation posts two events, opens the success screen and closes this
 * one.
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
import com.rennoren.jct.dialog.ConstantDialog;
import com.rennoren.jct.dialog.PasswordDialog;
import com.rennoren.jct.me.PaymentPwdAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.ExchangeReq;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

/**
 * 兑换确认
 */
public class ContributeExchangeSureAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_before_amt)
    TextView tv_before_amt;
    @BindView(R.id.tv_before_amt_msg)
    TextView tv_before_amt_msg;


    @BindView(R.id.tv_exchange_per)
    TextView tv_exchange_per;
    @BindView(R.id.tv_exchange_per_msg)
    TextView tv_exchange_per_msg;


    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;
    @BindView(R.id.tv_service_fee_msg)
    TextView tv_service_fee_msg;


    /**
     * Order id from the "exchangeId" intent extra; it stays null if the extra is absent, and the
     * confirm button checks for that before any request.
     */
    private String exchangeId;


    @Override
    public void initData() {
        // Uses exchangeId, so it needs initParam to have filled that field first.
        getAmtExchange();
    }



    @Override
    public void initParam() {
        exchangeId = getIntent().getStringExtra("exchangeId");
        title.setText("兑换确认");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_amt_exchange_sure;
    }

    /**
     * 获取兑换单详情
     */
    private void getAmtExchange() {
        // The after amount goes to tv_exchange_per, the before amount to tv_before_amt and the fee
        // to tv_service_fee. An empty response only shows the server message and leaves the views
        // as laid out.
        BaseApplication.networkApi
                .getAmtExchange(exchangeId).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<ExchangeReq>(this) {
            @Override
            protected void onHandleEmpty(BaseBeanRsp<ExchangeReq> data) {
                ToastUtils.show(data.msg);
            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<ExchangeReq> data) {
                tv_exchange_per.setText(data.data.getAfterAmt());
                tv_before_amt.setText(data.data.getBeforeAmt());
                tv_service_fee.setText(data.data.getServiceFee());
            }
        });
    }


    @OnClick({R.id.titleback, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;

            case R.id.btn_sure:
                // Does nothing without an order id, or when isFastClick reports a quick repeat
                // tap, so one press starts one password check.
                if (StringUtils.isNotEmpty(exchangeId) && !isFastClick()) {
                    isSetPaymentCode();
                }

                break;
        }
    }


    /**
     * 判断是否设置交易密码
     */
    private void isSetPaymentCode() {
        // The loading dialog is dismissed in both callbacks before any toast or dialog is shown.
        showDialog();
        BaseApplication.networkApi
                .isSetPaymentPwd().compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<Boolean>(this) {
            @Override
            protected void onHandleEmpty(BaseBeanRsp<Boolean> data) {
                dismissDialog();
                ToastUtils.show(data.msg);
            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<Boolean> data) {
                dismissDialog();
                if (data.data){
                    showTradePassWordDialog();
                }else {
                    // The left button just closes the prompt. The right button opens the password
                    // setup screen, and the user then has to press confirm again, because nothing
                    // retries here.
                    final ConstantDialog dialog = new ConstantDialog(ContributeExchangeSureAct.this, "是否去设置支付密码？", "取消", "确认", new ConstantDialog.OnDialogActionListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            startActivity(PaymentPwdAct.class);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * 展示输入交易密码的弹窗
     */
    private void showTradePassWordDialog() {
        PasswordDialog dialog = new PasswordDialog(ContributeExchangeSureAct.this, new PasswordDialog.OnPasswordConfirmListener() {
            @Override
            public void onPasswordConfirmed(String password) {
                // The dialog hands back the entered password, which goes straight into the confirm
                // request.
                sureAmtExchange(password.toString());
            }
        });
        dialog.show();
    }

    /**
     * 确认兑换
     */
    private void sureAmtExchange(String paymentCode) {
        showDialog();
        BaseApplication.networkApi
                .sureAmtExchange(Model.getInstance().sureAmtExchange(exchangeId, paymentCode)).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleEmpty(BaseBeanRsp<Object> data) {
                dismissDialog();
                ToastUtils.show(data.msg);
            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<Object> data) {
                dismissDialog();
                // Posts two events with fixed codes to the event bus for any subscribers, before
                // the screen changes.
                EventBusUtil.sendEvent(new EventMessage<>(83886112));
                EventBusUtil.sendEvent(new EventMessage<>(4473924));

                // finish removes this page, so going back from the success screen does not land on
                // an already confirmed order.
                startActivity(ContributeExchangeSuccessAct.class);
                //关闭当前页面
                finish();
            }
        });
    }
}
