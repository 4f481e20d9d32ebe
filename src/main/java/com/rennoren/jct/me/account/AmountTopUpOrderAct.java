/*
 * Pays an existing top-up order whose amount and order number arrive in the launching Intent. The
 * recharge button reads the checked radio into payType and branches on it: 2 opens a bank-card
 * picker whose choice requests an SMS code and moves to PayCodeAct, 1 passes the order number to
 * CodePaymentAct, and 6 or 7 ask the server for payment data. For 6 the returned HTML is cut down
 * to a URL that is opened in another app, which sets time to 8. From then on each onResume polls
 * payQuery every three seconds for eight seconds until the server reports status "1", which posts
 * two events and closes the screen. The card list is fetched again on every resume.
 */
package com.rennoren.jct.me.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BankBean;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.UserInfoBean;
import com.rennoren.jct.dialog.BankCardDialog;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.me.PayCodeAct;
import com.rennoren.jct.me.bank.BankBinDingSuccessAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.PayReq;
import com.rennoren.jct.responsebean.BankCardListRsp;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

public class AmountTopUpOrderAct extends BaseActivity {
    /**
     * Polling timer that addDownTimer builds on resume once time is positive; onDestroy cancels it
     * and drops it.
     */
    private CountDownTimer downTimer;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_amount_top_up_order;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recharge_amount)
    TextView tv_recharge_amount;
    @BindView(R.id.btn_recharge)
    TextView btn_recharge;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Payment route, rewritten from the checked radio on each recharge click. If no radio is
     * checked it keeps its last value, which starts at 1, so the code-payment route is taken.
     */
    int payType = 1;
    /**
     * Stays -1 when the Intent lacks the extra, and the recharge click rejects that as not
     * positive.
     */
    int payAmount;//支付金额
    String orderSn;
    /**
     * Last status returned by payQuery; onTick stops sending queries once it is "1".
     */
    String payStatus = "0";
    BankCardDialog bankDialog;
    /**
     * Zero until an external payment link opens and sets it to 8. Nothing shown resets it, so
     * every later resume restarts polling.
     */
    long time = 0;//支付状态查询时长（秒）
    /**
     * Replaced as a whole by each successful card-list fetch. It is empty until the first fetch
     * returns, so the picker may open with no cards.
     */
    List<BankBean> bankLists = new ArrayList<>();

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        title.setText("\u8ba2\u5355\u4ed8\u6b3e");
        // Shows the value initParam read, so initParam must run before this; a missing extra shows
        // -1.
        tv_recharge_amount.setText(String.valueOf(payAmount));

        if (bankDialog == null) {
            bankDialog = new BankCardDialog(this);
            // The picked card's id and phone go to bankPay together with this order's number. The
            // dialog closes only when a card was actually passed.
            bankDialog.setOnBankSelectedListener(new BankCardDialog.OnBankSelectedListener() {
                @Override
                public void onBankSelected(BankBean model) {
                    if (model != null) {
                        bankPay(String.valueOf(model.getId()), model.getBankPhone(), orderSn);
                        bankDialog.dismiss();
                    }
                }
            });
        }
    }


    @Override
    protected void receiveEvent(EventMessage event) {
        // 4194817 is the same code payQuery posts after a confirmed payment, so any instance
        // listening on the bus closes at that point.
        switch (event.getCode()) {
            case 4194817:
                finish();
                break;
        }
    }

    @Override
    public void initParam() {
        // Missing extras leave payAmount at -1 and orderSn null. The amount is checked on click,
        // and the order number is checked before each poll.
        payAmount = getIntent().getIntExtra("INTENT_EXTRA_PAY_TOP_UP_AMOUNT", -1);
        orderSn = getIntent().getStringExtra("INTENT_EXTRA_PAY_TOP_UP_ORDER_SN");
    }

    @OnClick({R.id.btn_recharge, R.id.titleback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // Rejects zero, negative amounts and the missing-extra value -1 before any route
                // is taken.
                if (payAmount <= 0) {
                    ToastUtils.show("\u91d1\u989d\u4e0d\u6b63\u786e");
                    return;
                }
                // Maps radio ids to route codes: weichat 7, alipay 6, bankPay 2, codePay 1.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.weichat:
                        payType = 7;
                        break;
                    case R.id.alipay:
                        payType = 6;
                        break;
                    case R.id.bankPay:
                        payType = 2;
                        break;
                    case R.id.codePay:
                        payType = 1;
                        break;

                }
                // The fast-click check runs after payType is updated, so a rejected double tap
                // still leaves the new route recorded.
                if (isFastClick()) {
                    ToastUtils.show("\u4e0d\u8981\u591a\u6b21\u54e6");
                    return;
                }
                if (payType == 2) {
                    if (bankDialog != null) {
                        bankDialog.show();
                        // The list is passed after show(), using whatever the last resume's fetch
                        // stored.
                        bankDialog.setBankList(bankLists);
                    }
                } else if (payType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_EXTRA_PAY_TOP_UP_ORDER_SN", orderSn);
                    startActivity(CodePaymentAct.class, bundle);
                } else if (payType == 6 || payType == 7) {
                    // Both 6 and 7 go through aliPay, which splits them again when the server
                    // replies.
                    aliPay();
                }
                break;
            case R.id.titleback:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume keeps the picker list current after returning from other
        // screens.
        getBankCardList();
        if (time > 0) {
            // Any earlier timer is cancelled before addDownTimer replaces it, so repeated resumes
            // never leave two timers querying.
            if (downTimer != null)
                downTimer.cancel();
            addDownTimer();
            if (downTimer != null)
                downTimer.start();
            showDialog("\u6b63\u5728\u67e5\u8be2...", false);
        }
    }

    private void addDownTimer() {
        // time is in seconds, so 8 gives an 8000 ms countdown with a 3000 ms interval.
        // CountDownTimer ticks once at start and again near 5000 and 2000 ms left, so about three
        // queries are sent.
        downTimer = new CountDownTimer(time * 1000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                KLog.e("\u5b9a\u65f6  " + millisUntilFinished / 1000);
                // Skips the query when there is no order number or success has already been seen;
                // the timer itself runs on until onFinish.
                if (!StringUtils.isEmpty(orderSn) && !"1".equals(payStatus)) {
                    payQuery();
                }
            }

            @Override
            public void onFinish() {
                KLog.e("\u5b9a\u65f6\u7ed3\u675f  ");
                // Closes the waiting dialog opened in onResume whether or not payment was
                // confirmed.
                dismissDialog();
            }
        };
    }


    /**
     * 获取银行卡列表信息
     */
    private void getBankCardList() {
        // Requests page 1 with size 20, so only the first 20 cards reach the picker. An empty
        // reply keeps the previous list.
        BaseApplication.networkApi.getUserBankList(1, 20)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<BankCardListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<BankCardListRsp> t) {
                        bankLists = t.data.getRecords();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<BankCardListRsp> t) {

                    }
                });
    }


    /**
     * 银行卡
     */
    private void bankPay(String configId, String bankPhone, String OrderNo) {
        showDialog();
        // The server is asked to send an SMS for this order and card. On success the three values
        // go on to PayCodeAct; an empty reply only shows the server message.
        BaseApplication.networkApi.bankPaySms(Model.getInstance().bankPaySms(OrderNo, configId))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> t) {
                        dismissDialog();
                        ToastUtils.show(t.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> t) {
                        dismissDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("userBankId", configId);
                        bundle.putString("orderNo", OrderNo);
                        bundle.putString("bankPhone", bankPhone);
                        startActivity(PayCodeAct.class, bundle);
                    }
                });
    }

    /**
     * 支付宝、微信支付
     */
    private void aliPay() {
        showDialog();
        PayReq req = new PayReq();
        req.setOrderSn(orderSn);
        req.setPayType(payType + "");
        req.setOrderType("1");
        BaseApplication.networkApi.pay(Model.getInstance().setRequest(req))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> t) {
                        dismissDialog();
                        ToastUtils.show(t.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> t) {
                        // For 6 the dialog stays open until shouldOverrideUrlLoading dismisses it;
                        // for 7 it is dismissed right after startWxpay returns.
                        if (payType == 6) {
                            getElementsMethod(t.data);
                        } else {
                            startWxpay(AmountTopUpOrderAct.this, t.data);
                            dismissDialog();
                        }
                    }
                });
    }

    /**
     * 支付宝获取data 中的数据，截取html的执行方法
     */
    private String getElementsMethod(String content) {
        // Takes the combined text of all script elements, drops its last two characters, keeps
        // what follows the first colon and prefixes "https:". For example "x:a/b')" becomes
        // "x:a/b", then "a/b", then "https:a/b". With no colon, indexOf gives -1, so the whole
        // trimmed text is kept. Text shorter than two characters makes substring throw.
        String str = Jsoup.parse(content).select("script").html();
        String newText = str.substring(0, str.length() - 2);
        String locationStr = newText.substring(newText.indexOf(":") + 1, newText.length());
        shouldOverrideUrlLoading(null, "https:" + locationStr);
        System.out.println("\u4ee5\u4e0b\u662f\u6253\u5370location:\u914d\u7f6e\u7684\u503c...." + locationStr);
        // Always returns an empty string, which the caller ignores; the result is acted on through
        // shouldOverrideUrlLoading.
        return "";
    }

    /**
     * 打开支付链接，打不开时提示安装支付宝
     */
    public void shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            // startActivity throws when no app can handle the URL, which sends control to the
            // catch. time is set only after a successful launch, so polling starts on the next
            // resume.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);

            time = 8;
        } catch (Exception e) {
            // Offers to open the download page in a browser; cancelling just closes the alert.
            new AlertDialog.Builder(this)
                    .setMessage("\u672a\u68c0\u6d4b\u5230\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef\uff0c\u8bf7\u5b89\u88c5\u540e\u91cd\u8bd5\u3002")
                    .setPositiveButton("\u7acb\u5373\u5b89\u88c5", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                            startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                        }
                    }).setNegativeButton("\u53d6\u6d88", null).show();
        }
        // Runs on both paths and closes the dialog that aliPay opened.
        dismissDialog();
    }

    /**
     * 支付查询 有支付状态更新停止定时
     */
    private void payQuery() {
        BaseApplication.networkApi.payQuery(orderSn)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UserInfoBean>(this, false) {


                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> bean) {
                        ToastUtils.show(bean.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> data) {
                        // Null data or an empty status leaves payStatus unchanged, so polling goes
                        // on.
                        if (data.data == null || !StringUtils.isNotEmpty(data.data.getPayStatus())) {
                            return;
                        }
                        // Any non-empty status is stored, but only "1" stops further queries in
                        // onTick.
                        payStatus = data.data.getPayStatus();
                        // On "1" the result screen opens with type 2, both event codes are posted
                        // and this screen finishes.
                        if ("1".equals(data.data.getPayStatus())) {
                            ToastUtils.show("\u4ed8\u6b3e\u6210\u529f");
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            startActivity(BankBinDingSuccessAct.class, bundle);
                            EventBusUtil.sendEvent(new EventMessage<>(4473924));
                            EventBusUtil.sendEvent(new EventMessage<>(4194817));
                            finish();
                        }


                    }
                });
    }


    public static void startWxpay(Context mContext, String weixinpay) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks that would otherwise keep querying and touching dialogs
        // after the screen is gone.
        dismissDialog();
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }

    }
}
